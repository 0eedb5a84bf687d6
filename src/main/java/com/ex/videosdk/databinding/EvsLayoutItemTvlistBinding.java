/*
 * Binds the evs_layout_item_tvlist layout, a LinearLayout with two TextViews and a nested
 * RecyclerView, into an object with a public final field for each. The inflate methods lead to
 * bind. bind resolves the three children by ID and either returns a binding in which all three are
 * set or throws a NullPointerException that names the first child it did not find.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_layout_item_tvlist.xml: one menu: its name, a "more" link and its dramas in a row.
 */
public final class EvsLayoutItemTvlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTvListTitle;
  @NonNull
  public final TextView tvItemTvListMore;
  /**
   * Only the reference is held here; the binding sets up neither an adapter nor a layout manager
   * on this RecyclerView.
   */
  @NonNull
  public final RecyclerView recItemTvList;

  /**
   * Private, so bind is the only caller and the fields are fixed once the constructor returns.
   */
  private EvsLayoutItemTvlistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTvListTitle, @NonNull TextView tvItemTvListMore, @NonNull RecyclerView recItemTvList) {
    this.rootView = rootView;
    this.tvItemTvListTitle = tvItemTvListTitle;
    this.tvItemTvListMore = tvItemTvListMore;
    this.recItemTvList = recItemTvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsLayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent so its layout params fit that container; it is attached
   * only when attachToParent is true, and only through parent.addView, which needs a non-null
   * parent.
   */
  @NonNull
  public static EvsLayoutItemTvlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_item_tvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutItemTvlistBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Lookups go title, then the second TextView, then the RecyclerView. If only recItemTvList is
    // absent, the two TextViews are found, and the break then leaves id at R.id.recItemTvList.
    missingId: {
      id = R.id.tvItemTvListTitle;
      TextView tvItemTvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvListTitle == null) {
        break missingId;
      }
      id = R.id.tvItemTvListMore;
      TextView tvItemTvListMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTvListMore == null) {
        break missingId;
      }
      id = R.id.recItemTvList;
      RecyclerView recItemTvList = ViewBindings.findChildViewById(rootView, id);
      if (recItemTvList == null) {
        break missingId;
      }
      // The cast expects the root to be a LinearLayout; another root type throws a
      // ClassCastException after every child has been found.
      return new EvsLayoutItemTvlistBinding((LinearLayout) rootView, tvItemTvListTitle, tvItemTvListMore, recItemTvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
