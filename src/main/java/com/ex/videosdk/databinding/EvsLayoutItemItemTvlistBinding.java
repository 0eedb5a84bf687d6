/*
 * Binds the evs_layout_item_item_tvlist layout, a LinearLayout holding an ImageView and two
 * TextViews, into an object with a public final field for each. Callers reach bind either through
 * an inflate method or with an already inflated view. bind checks the three children in order and
 * either returns a fully set binding or throws a NullPointerException that names the first child
 * it did not find.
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
 * View binding of evs_layout_item_item_tvlist.xml: one drama in a menu row.
 */
public final class EvsLayoutItemItemTvlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and never null, because bind returns an instance only after every
   * lookup has succeeded.
   */
  @NonNull
  public final ImageView ivItemItemTvImg;
  @NonNull
  public final TextView tvItemItemTvTitle;
  @NonNull
  public final TextView tvItemItemTvNum;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private EvsLayoutItemItemTvlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemItemTvImg, @NonNull TextView tvItemItemTvTitle, @NonNull TextView tvItemItemTvNum) {
    this.rootView = rootView;
    this.ivItemItemTvImg = ivItemItemTvImg;
    this.tvItemItemTvTitle = tvItemItemTvTitle;
    this.tvItemItemTvNum = tvItemItemTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater; it is added by hand
   * only if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static EvsLayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_item_item_tvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutItemItemTvlistBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Lookups go ivItemItemTvImg, tvItemItemTvTitle, tvItemItemTvNum. If both the title and the
    // count are absent, the break comes at the title, so only R.id.tvItemItemTvTitle is reported.
    missingId: {
      id = R.id.ivItemItemTvImg;
      ImageView ivItemItemTvImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemItemTvImg == null) {
        break missingId;
      }
      id = R.id.tvItemItemTvTitle;
      TextView tvItemItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemTvTitle == null) {
        break missingId;
      }
      id = R.id.tvItemItemTvNum;
      TextView tvItemItemTvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemItemTvNum == null) {
        break missingId;
      }
      return new EvsLayoutItemItemTvlistBinding((LinearLayout) rootView, ivItemItemTvImg, tvItemItemTvTitle, tvItemItemTvNum);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
