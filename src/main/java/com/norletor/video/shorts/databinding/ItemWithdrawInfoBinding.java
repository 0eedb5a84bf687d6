/*
 * Declares the abstract data-binding base for a withdraw-option item: it holds the two boxes, the
 * title, amount and unit text views, and the current WithdrawData, while a generated subclass
 * supplies the binding logic. inflate creates the layout without a parent through
 * ViewDataBinding.inflateInternal and the default DataBindingComponent.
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

import app.model2.WithdrawData;

public abstract class ItemWithdrawInfoBinding extends ViewDataBinding {
  public final BLLinearLayout leftBox;

  public final BLLinearLayout rightBox;

  public final TextView titleText;

  public final BLTextView amountText;

  public final TextView unitText;

  public WithdrawData mWithdrawInfo;

  public ItemWithdrawInfoBinding(DataBindingComponent _bindingComponent, View _root,
      BLLinearLayout leftBox, BLLinearLayout rightBox, TextView titleText, BLTextView amountText,
      TextView unitText) {
    // Passes 0 as the count of observable local fields, so no field of this binding is watched for
    // changes.
    super((Object) _bindingComponent, _root, 0);
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.titleText = titleText;
    this.amountText = amountText;
    this.unitText = unitText;
  }

  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (ItemWithdrawInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_info,
        null, false, defaultComponent);
  }
}
