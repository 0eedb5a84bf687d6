/*
 * Holds the four views of the item_ad_pause_product layout and the ProductData they display. A
 * subclass sets mProduct through setVariable and maps its fields onto the views. Instances come
 * from the static inflate, which creates the view tree without attaching it to a parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

import app.model2.ProductData;

public abstract class ItemAdPauseProductBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout itemContainer;

  @NonNull
  public final BLLinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BLTextView priceText;

  /**
   * Product shown by this item; null until set, in which case the subclass binds default values.
   */
  public ProductData mProduct;

  public ItemAdPauseProductBinding(DataBindingComponent _bindingComponent, View _root,
      BLLinearLayout itemContainer, BLLinearLayout actionLayout, TextView titleText,
      BLTextView priceText) {
    super((Object) _bindingComponent, _root, 0);
    this.itemContainer = itemContainer;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @NonNull
  public static ItemAdPauseProductBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ItemAdPauseProductBinding>inflateInternal(inflater, R.layout.item_ad_pause_product, null, false, component);
  }
}
