/*
 * Binds the drama menu page. Like the followed page, it holds only an included refresh-list
 * layout, exposed as a nested binding built by EvsLayoutBaseRefreshListBinding.bind.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_fragment_tv_list.xml: the drama menus, one row per menu.
 */
public final class EvsFragmentTvListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reach the list's views through this nested binding's fields.
   */
  @NonNull
  public final EvsLayoutBaseRefreshListBinding recBaseTvList;

  private EvsFragmentTvListBinding(@NonNull FrameLayout rootView, @NonNull EvsLayoutBaseRefreshListBinding recBaseTvList) {
    this.rootView = rootView;
    this.recBaseTvList = recBaseTvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentTvListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentTvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so that inflate returns the new root; attaching, when asked for, is done
    // by addView below.
    View root = inflater.inflate(R.layout.evs_fragment_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentTvListBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.recBaseTvList;
      // Taken as a plain View; only its presence is checked here, and its children are resolved by
      // the nested bind.
      View recBaseTvListView = ViewBindings.findChildViewById(rootView, id);
      if (recBaseTvListView == null) {
        break missingId;
      }
      EvsLayoutBaseRefreshListBinding recBaseTvList = EvsLayoutBaseRefreshListBinding.bind(recBaseTvListView);
      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new EvsFragmentTvListBinding((FrameLayout) rootView, recBaseTvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
