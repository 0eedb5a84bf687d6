/*
 * Provides the abstract data-binding type for the withdrawal product layout, exposing its root and
 * five child views as fields. Two variables, a coin type and a click listener, are stored in
 * fields declared here. The abstract setters leave flagging and rebinding to the generated
 * subclass, which reads these fields in executeBindings. inflate delegates construction to the
 * data binding library with the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pridara.StrokeTextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class LayoutWithdrawalProductBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final LinearProgressIndicator progressCoins;

  @NonNull
  public final BLTextView textProgress;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Read during executeBindings to select the platform icon drawable; its default is 0.
   */
  public int mCoinType;

  /**
   * Written by setOnClick and attached to textProgress when bindings run, not to the root.
   */
  public View.OnClickListener mClickListener;

  /**
   * The parameter order differs from the field declaration order, so callers must pass views by
   * parameter position: platform icon, then second icon, then the progress indicator, the amount
   * text and the progress text.
   */
  public LayoutWithdrawalProductBinding(DataBindingComponent _bindingComponent, View _root,
      StrokeTextView root, ImageView platformIcon, ImageView secondIcon,
      LinearProgressIndicator progressCoins, TextView amountText, BLTextView textProgress) {
    // Zero local fields means no observable fields are watched; only the two setters mark the
    // binding dirty.
    super((Object) _bindingComponent, _root, 0);
    this.root = root;
    this.platformIcon = platformIcon;
    this.secondIcon = secondIcon;
    this.progressCoins = progressCoins;
    this.amountText = amountText;
    this.textProgress = textProgress;
  }

  /**
   * Implementations store the value and request a rebind, so the icon changes only on the next
   * executeBindings pass.
   */
  public abstract void setCoinType(int CoinType);

  public abstract void setOnClick(@Nullable View.OnClickListener ClickListener);

  @NonNull
  public static LayoutWithdrawalProductBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates without a parent and without attaching, returning the binding the library creates
    // for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_withdrawal_product, null, false, component);
  }
}
