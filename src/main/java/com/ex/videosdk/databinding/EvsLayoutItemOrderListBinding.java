/*
 * Binds the evs_layout_item_order_list layout, a LinearLayout with four TextViews, into an object
 * with one public final field for each of them. The inflate methods create the view tree and pass
 * its root to bind, which finds tvOrderGoods, tvOrderNo, tvOrderFee and tvOrderState in that
 * order. If any of them is absent, bind throws instead of returning, so a binding returned from
 * bind always has all four views.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ex.videosdk.R;

/**
 * View binding of evs_layout_item_order_list.xml: one order: goods, number, amount and state.
 */
public final class EvsLayoutItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields are TextViews; the binding does not read or set their text, it only hands out
   * the references.
   */
  @NonNull
  public final TextView tvOrderGoods;
  @NonNull
  public final TextView tvOrderNo;
  @NonNull
  public final TextView tvOrderFee;
  @NonNull
  public final TextView tvOrderState;

  /**
   * Private, so instances come only from bind, which passes the root already cast to LinearLayout.
   */
  private EvsLayoutItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderGoods, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderFee, @NonNull TextView tvOrderState) {
    this.rootView = rootView;
    this.tvOrderGoods = tvOrderGoods;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderFee = tvOrderFee;
    this.tvOrderState = tvOrderState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static EvsLayoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent here gives the root layout params that match that parent's type even when
   * attachToParent is false.
   */
  @NonNull
  public static EvsLayoutItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evs_layout_item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsLayoutItemOrderListBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup updates id first, so if tvOrderGoods and tvOrderNo are found but tvOrderFee is
    // not, the break leaves id at R.id.tvOrderFee and tvOrderState is not searched for.
    missingId: {
      id = R.id.tvOrderGoods;
      TextView tvOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGoods == null) {
        break missingId;
      }
      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }
      id = R.id.tvOrderFee;
      TextView tvOrderFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFee == null) {
        break missingId;
      }
      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }
      return new EvsLayoutItemOrderListBinding((LinearLayout) rootView, tvOrderGoods, tvOrderNo, tvOrderFee, tvOrderState);
    }
    // The full resource name is read from the root's Resources, so the message shows the ID's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
