/*
 * Binds one goods row of the payment dialog: five required TextViews under a LinearLayout root.
 * bind looks them up in a fixed order and constructs the binding only once all five are found. A
 * layout missing any one fails with an exception that names the first absent view.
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
 * View binding of evs_item_dialog_select_payment_goods.xml: one goods to buy: label, price, title, description and the selected mark.
 */
public final class EvsItemDialogSelectPaymentGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix, it is held as a TextView; a layout class other than TextView or a
   * subclass of it fails the lookup cast.
   */
  @NonNull
  public final TextView btnLabel;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvDescribe;
  @NonNull
  public final TextView tvPreDescribe;
  /**
   * A selected marker that must be present in every row's layout, whether or not that row is
   * chosen.
   */
  @NonNull
  public final TextView tvPaymentGoodsSelected;

  /**
   * Private, so each instance has all five views checked non-null.
   */
  private EvsItemDialogSelectPaymentGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLabel, @NonNull TextView tvPrice, @NonNull TextView tvDescribe, @NonNull TextView tvPreDescribe, @NonNull TextView tvPaymentGoodsSelected) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.tvPrice = tvPrice;
    this.tvDescribe = tvDescribe;
    this.tvPreDescribe = tvPreDescribe;
    this.tvPaymentGoodsSelected = tvPaymentGoodsSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsItemDialogSelectPaymentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row's layout_ attributes are ignored until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsItemDialogSelectPaymentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that bind receives the row root; pass the list as parent to keep its layout
    // params.
    View root = inflater.inflate(R.layout.evs_item_dialog_select_payment_goods, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsItemDialogSelectPaymentGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so after a break it names the view that was not found.
    int id;
    // Example: if tvDescribe is absent, btnLabel and tvPrice are found, id becomes
    // R.id.tvDescribe, the break fires, and tvPreDescribe and tvPaymentGoodsSelected are never
    // looked up; the message names tvDescribe.
    missingId: {
      id = R.id.btnLabel;
      TextView btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }
      id = R.id.tvPreDescribe;
      TextView tvPreDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDescribe == null) {
        break missingId;
      }
      id = R.id.tvPaymentGoodsSelected;
      TextView tvPaymentGoodsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGoodsSelected == null) {
        break missingId;
      }
      // The arguments follow the constructor's order; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new EvsItemDialogSelectPaymentGoodsBinding((LinearLayout) rootView, btnLabel, tvPrice, tvDescribe, tvPreDescribe, tvPaymentGoodsSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
