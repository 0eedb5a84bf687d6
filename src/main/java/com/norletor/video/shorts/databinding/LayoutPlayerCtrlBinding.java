/*
 * Provides the abstract data-binding type for the player ctrl layout, exposing its FrameLayout
 * root as a field. The static inflate method asks the data binding library to build the concrete
 * binding, using the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class LayoutPlayerCtrlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  public LayoutPlayerCtrlBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout root) {
    // A local field count of 0 tells ViewDataBinding that this binding observes no observable
    // fields.
    super((Object) _bindingComponent, _root, 0);
    this.root = root;
  }

  @NonNull
  public static LayoutPlayerCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // inflateInternal inflates the layout detached from any parent and returns the binding the
    // library creates for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_player_ctrl, null, false, component);
  }
}
