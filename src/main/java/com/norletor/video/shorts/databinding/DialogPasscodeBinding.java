/*
 * Holds typed references to the views of the dialog_passcode layout: a row for dots, a password
 * field, a cancel button and two text labels. The static inflate method inflates that layout
 * through the data-binding runtime with no parent and the default component. The runtime then
 * supplies the concrete subclass, whose constructor fills these fields.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class DialogPasscodeBinding extends ViewDataBinding {
  /**
   * Zero observable local fields. This matches the 0 passed to the superclass constructor, so the
   * runtime sets up no field-change listeners for this binding.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public DialogPasscodeBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout dotContainer, EditText etPassword, BLTextView tvCancel, TextView tvTips,
      TextView tvTitle) {
    super((Object) _bindingComponent, _root, 0);
    this.dotContainer = dotContainer;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component the app has registered. inflateInternal gets no parent and
    // attachToParent false, so the caller must add the returned root to its dialog.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogPasscodeBinding>inflateInternal(inflater, R.layout.dialog_passcode, null, false, component);
  }
}
