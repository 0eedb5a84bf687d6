/*
 * Wraps the evs_layout_item_chasing layout, a LinearLayout with one ImageView and three TextViews,
 * in an object whose public fields point straight at those children. Both inflate methods lead
 * into bind. bind finds the four children by ID and throws a NullPointerException that names the
 * first one it cannot find; otherwise it builds the binding, which cannot be changed afterwards.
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
 * View binding of evs_layout_item_chasing.xml: one followed drama: cover, title, episode count and the episode watched to.
 */
public final class EvsLayoutItemChasingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child fields are public and final, so callers work on the views directly but cannot
   * replace them with other views.
   */
  @NonNull
  public final ImageView ivItemCasingImg;
  @NonNull
  public final TextView tvItemCasingTitle;
  @NonNull
  public final TextView tvItemCasingNum;
  @NonNull
  public final TextView tvItemCasingViewedNum;

  private EvsLayoutItemChasingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemCasingImg, @NonNull TextView tvItemCasingTitle, @NonNull TextView tvItemCasingNum, @NonNull TextView tvItemCasingViewedNum) {
    this.rootView = rootView;
    this.ivItemCasingImg = ivItemCasingImg;
    this.tvItemCasingTitle = tvItemCasingTitle;
    this.tvItemCasingNum = tvItemCasingNum;
    this.tvItemCasingViewedNum = tvItemCasingViewedNum;
  }

  /**
   * Returns the root with its concrete LinearLayout type, which is narrower than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent, the root's
   * own layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static EvsLayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsLayoutItemChasingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it never adds the root itself; any
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.evs_layout_item_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutItemChasingBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Each step sets id before it searches, so the break leaves behind the last ID tried. With
    // ivItemCasingImg and tvItemCasingTitle present but tvItemCasingNum absent, id is
    // R.id.tvItemCasingNum and tvItemCasingViewedNum is never searched for.
    missingId: {
      id = R.id.ivItemCasingImg;
      ImageView ivItemCasingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCasingImg == null) {
        break missingId;
      }
      id = R.id.tvItemCasingTitle;
      TextView tvItemCasingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingTitle == null) {
        break missingId;
      }
      id = R.id.tvItemCasingNum;
      TextView tvItemCasingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingNum == null) {
        break missingId;
      }
      id = R.id.tvItemCasingViewedNum;
      TextView tvItemCasingViewedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCasingViewedNum == null) {
        break missingId;
      }
      // The cast expects the root to be a LinearLayout; a root of another type would throw a
      // ClassCastException here, after all four children were found.
      return new EvsLayoutItemChasingBinding((LinearLayout) rootView, ivItemCasingImg, tvItemCasingTitle, tvItemCasingNum, tvItemCasingViewedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
