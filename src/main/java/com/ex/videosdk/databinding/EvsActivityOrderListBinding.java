/*
 * Binds the evs_activity_order_list view tree. bind finds a header TextView and a nested
 * refresh-list layout under the root FrameLayout, and hands that nested view to
 * EvsLayoutBaseRefreshListBinding.bind. inflate builds the tree and passes it to bind, so both
 * routes fail the same way when a required view is absent.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_activity_order_list.xml: the user's orders under a header.
 */
public final class EvsActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EvsLayoutBaseRefreshListBinding baseRecOrderList;
  @NonNull
  public final TextView head;

  private EvsActivityOrderListBinding(@NonNull FrameLayout rootView, @NonNull EvsLayoutBaseRefreshListBinding baseRecOrderList, @NonNull TextView head) {
    this.rootView = rootView;
    this.baseRecOrderList = baseRecOrderList;
    this.head = head;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.evs_activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsActivityOrderListBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.baseRecOrderList;
      View baseRecOrderListView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecOrderListView == null) {
        break missingId;
      }
      // The nested binding is created before head is looked up, so the order of checks is the
      // nested layout first, then the header.
      EvsLayoutBaseRefreshListBinding baseRecOrderList = EvsLayoutBaseRefreshListBinding.bind(baseRecOrderListView);
      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      return new EvsActivityOrderListBinding((FrameLayout) rootView, baseRecOrderList, head);
    }
    // getResourceName turns the saved id into its full resource name, ending in id/head when the
    // header is the view not found, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
