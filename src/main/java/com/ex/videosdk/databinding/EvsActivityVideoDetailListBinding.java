/*
 * Binds the evs_activity_video_detail_list view tree. Five lookups under the root FrameLayout
 * yield an episode ViewPager2, a cover image, a tip text, a FrameLayout slot and its close image.
 * bind checks them in field order and stops at the first one absent, so only that id is reported
 * even when later ones are missing too. inflate builds the tree and then defers to bind.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ex.videosdk.R;

/**
 * View binding of evs_activity_video_detail_list.xml: the episode pager of one drama, its cover until playback starts, and the banner slot.
 */
public final class EvsActivityVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpVideoDetail;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final TextView tvVideoDetailAdvTip;
  @NonNull
  public final FrameLayout layoutVideoDetailAdv;
  @NonNull
  public final ImageView layoutVideoDetailAdvClose;

  private EvsActivityVideoDetailListBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpVideoDetail, @NonNull ImageView ivCover, @NonNull TextView tvVideoDetailAdvTip, @NonNull FrameLayout layoutVideoDetailAdv, @NonNull ImageView layoutVideoDetailAdvClose) {
    this.rootView = rootView;
    this.vpVideoDetail = vpVideoDetail;
    this.ivCover = ivCover;
    this.tvVideoDetailAdvTip = tvVideoDetailAdvTip;
    this.layoutVideoDetailAdv = layoutVideoDetailAdv;
    this.layoutVideoDetailAdvClose = layoutVideoDetailAdvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsActivityVideoDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only through
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.evs_activity_video_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsActivityVideoDetailListBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Every break leaves this block with id set to the lookup that failed. The block cannot fall
    // through, because it ends in a return.
    missingId: {
      id = R.id.vpVideoDetail;
      ViewPager2 vpVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpVideoDetail == null) {
        break missingId;
      }
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tvVideoDetailAdvTip;
      TextView tvVideoDetailAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailAdvTip == null) {
        break missingId;
      }
      id = R.id.layoutVideoDetailAdv;
      FrameLayout layoutVideoDetailAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetailAdv == null) {
        break missingId;
      }
      id = R.id.layoutVideoDetailAdvClose;
      ImageView layoutVideoDetailAdvClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoDetailAdvClose == null) {
        break missingId;
      }
      // The root is cast last and must be a FrameLayout. A root of another type throws
      // ClassCastException, but only after all five children were found.
      return new EvsActivityVideoDetailListBinding((FrameLayout) rootView, vpVideoDetail, ivCover, tvVideoDetailAdvTip, layoutVideoDetailAdv, layoutVideoDetailAdvClose);
    }
    // For example, when only layoutVideoDetailAdvClose is absent, the message ends with
    // id/layoutVideoDetailAdvClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
