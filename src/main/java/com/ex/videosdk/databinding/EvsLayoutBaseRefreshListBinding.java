/*
 * Wraps the evs_layout_base_refresh_list layout in an object that holds typed references to its
 * FrameLayout root, its SmartRefreshLayout and its RecyclerView. Both inflate methods end in bind,
 * and callers may also pass an already inflated view straight to bind. bind finds each child by ID
 * and builds the instance only after every lookup succeeds, so a binding it returns never has an
 * unset field.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;
import com.ex.videosdk.refresh.SmartRefreshLayout;

/**
 * View binding of evs_layout_base_refresh_list.xml: a pull-to-refresh layout around a list (the SDK's list screens include it).
 */
public final class EvsLayoutBaseRefreshListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshBase;
  @NonNull
  public final RecyclerView recBase;

  /**
   * Private, so bind is the only place an instance is made; each field is assigned once here and
   * then stays the same.
   */
  private EvsLayoutBaseRefreshListBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshBase, @NonNull RecyclerView recBase) {
    this.rootView = rootView;
    this.refreshBase = refreshBase;
    this.recBase = recBase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutBaseRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout params that suit that parent, while the
   * false argument keeps it detached; the root is added by hand only when attachToParent is true,
   * and then parent must be non-null.
   */
  @NonNull
  public static EvsLayoutBaseRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_base_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutBaseRefreshListBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // The children are looked up in a fixed order, refresh_base and then rec_base. If refresh_base
    // is found but rec_base is not, the break skips the constructor and id still holds
    // R.id.rec_base.
    missingId: {
      id = R.id.refresh_base;
      SmartRefreshLayout refreshBase = ViewBindings.findChildViewById(rootView, id);
      if (refreshBase == null) {
        break missingId;
      }
      id = R.id.rec_base;
      RecyclerView recBase = ViewBindings.findChildViewById(rootView, id);
      if (recBase == null) {
        break missingId;
      }
      return new EvsLayoutBaseRefreshListBinding((FrameLayout) rootView, refreshBase, recBase);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
