/*
 * Abstract base for the dialog_spin_interval binding, with no view fields. inflate hands the
 * layout to the data-binding runtime unattached, with the default component, and the subclass
 * passes its own local field count to this constructor.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class DialogSpinIntervalBinding extends ViewDataBinding {
  public DialogSpinIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSpinIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<DialogSpinIntervalBinding>inflateInternal(inflater, R.layout.dialog_spin_interval, null, false, component);
  }
}
