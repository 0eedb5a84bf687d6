/*
 * Provides the abstract data-binding type for the player tab view layout, with no view fields or
 * variables of its own. The constructor passes the component, root and local field count straight
 * to ViewDataBinding. The static inflate method asks the data binding library to build the
 * concrete binding using the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.video.shorts.R;

public abstract class ViewPlayerTabBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass and sizes how many observable fields
   * ViewDataBinding tracks.
   */
  public ViewPlayerTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewPlayerTabBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller positions getRoot itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_player_tab, null, false, component);
  }
}
