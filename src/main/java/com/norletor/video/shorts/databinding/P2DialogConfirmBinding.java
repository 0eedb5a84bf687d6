/*
 * Typed references to the confirm dialog's title, message, cancel text and a styled confirm
 * button. The layout has no bindable variables, so text and click handling go through these fields
 * rather than through binding variables. The static inflate method builds the binding with the
 * default component and an unattached root.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RTextView;

public abstract class P2DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The confirm button is an RTextView while the cancel field is a plain TextView, so only this
   * field exposes RTextView's own methods.
   */
  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelButton;

  public P2DialogConfirmBinding(DataBindingComponent component, View view,
      TextView titleText, RTextView confirmButton, TextView messageText, TextView cancelButton) {
    // Zero local observable fields, so this binding is never invalidated by observables.
    super((Object) component, view, 0);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static P2DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The parent is null and attach is false, so the caller must place the root, for example as a
    // dialog's content view.
    return ViewDataBinding.<P2DialogConfirmBinding>inflateInternal(inflater, R.layout.p2_dialog_confirm, null, false, defaultComponent);
  }
}
