/*
 * Binds the followed-dramas page, whose only required child is an included refresh-list layout
 * exposed as a nested binding. Both inflate overloads end in bind, which hands the included root
 * to EvsLayoutBaseRefreshListBinding.bind so that layout's own views are resolved as well.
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
 * View binding of evs_fragment_chasing.xml: the followed dramas (a grid).
 */
public final class EvsFragmentChasingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding; reach the list's views through its fields rather than through this page's
   * root.
   */
  @NonNull
  public final EvsLayoutBaseRefreshListBinding recBaseChasing;

  private EvsFragmentChasingBinding(@NonNull FrameLayout rootView, @NonNull EvsLayoutBaseRefreshListBinding recBaseChasing) {
    this.rootView = rootView;
    this.recBaseChasing = recBaseChasing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentChasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentChasingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the view passed to
    // bind is the new root, not the parent.
    View root = inflater.inflate(R.layout.evs_fragment_chasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentChasingBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.recBaseChasing;
      // Taken as a plain View because this step only checks that the included root exists; its
      // children are resolved by the nested bind.
      View recBaseChasingView = ViewBindings.findChildViewById(rootView, id);
      if (recBaseChasingView == null) {
        break missingId;
      }
      EvsLayoutBaseRefreshListBinding recBaseChasing = EvsLayoutBaseRefreshListBinding.bind(recBaseChasingView);
      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new EvsFragmentChasingBinding((FrameLayout) rootView, recBaseChasing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
