/*
 * Exposes the title, content, cancel and action views of the dialog_confirm layout; the two
 * buttons are RTextViews and the texts are plain TextViews. inflate obtains the concrete binding
 * from the data binding library, and that subclass assigns each field.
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

public abstract class DialogConfirmBinding extends ViewDataBinding {

  @NonNull
  public final RTextView actionButton;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public DialogConfirmBinding(DataBindingComponent _bindingComponent, View _root,
      RTextView actionButton, RTextView cancelButton, TextView contentText, TextView titleText) {
    // The 0 means no observable fields are watched.
    super((Object) _bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates detached, with no parent and not attached, so the caller must add getRoot()
    // wherever it is shown.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, defaultComponent);
  }
}
