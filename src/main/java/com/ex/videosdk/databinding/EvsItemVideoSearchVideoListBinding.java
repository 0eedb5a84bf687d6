/*
 * Binds one search-result row: an ImageView and four TextViews under a LinearLayout root. bind
 * resolves the five views in a fixed order, image first, and builds the binding only when every
 * one is found. The first absent view ends the lookups and is the one named in the thrown
 * exception.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_item_video_search_video_list.xml: one search result: cover, title, cast, tags and description.
 */
public final class EvsItemVideoSearchVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as an ImageView; loading an image into it is left to whoever fills the row.
   */
  @NonNull
  public final ImageView ivVideoImage;
  @NonNull
  public final TextView tvVideoTitle;
  @NonNull
  public final TextView tvVideoAuthor;
  @NonNull
  public final TextView tvVideoLabel;
  @NonNull
  public final TextView tvVideoDesc;

  /**
   * Private, so a row binding always has all five views non-null.
   */
  private EvsItemVideoSearchVideoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVideoImage, @NonNull TextView tvVideoTitle, @NonNull TextView tvVideoAuthor, @NonNull TextView tvVideoLabel, @NonNull TextView tvVideoDesc) {
    this.rootView = rootView;
    this.ivVideoImage = ivVideoImage;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVideoDesc = tvVideoDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsItemVideoSearchVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's layout_ attributes are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsItemVideoSearchVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that bind gets the row root; passing the list as parent still yields
    // matching layout params.
    View root = inflater.inflate(R.layout.evs_item_video_search_video_list, parent, false);
    if (attachToParent) {
      // A null parent here, when attachToParent is true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsItemVideoSearchVideoListBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Example: if only tvVideoDesc is missing, four lookups succeed, id ends as R.id.tvVideoDesc,
    // and the message names it; if ivVideoImage is missing, nothing after it is checked.
    missingId: {
      id = R.id.ivVideoImage;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }
      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }
      id = R.id.tvVideoAuthor;
      TextView tvVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAuthor == null) {
        break missingId;
      }
      id = R.id.tvVideoLabel;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }
      id = R.id.tvVideoDesc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new EvsItemVideoSearchVideoListBinding((LinearLayout) rootView, ivVideoImage, tvVideoTitle, tvVideoAuthor, tvVideoLabel, tvVideoDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
