/*
 * Gives typed access to the two views of the fragment_turn_table layout, a StateLayout and a
 * PkWebView, plus one listener variable whose setter the subclass must implement. Instances come
 * from the static inflate, which builds the view tree without attaching it to a parent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.peakmain.webview.view.PkWebView;
import com.norletor.video.shorts.R;

public abstract class FragmentTurnTableBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final PkWebView webView;

  /**
   * Listener last passed to setOnclickListener; null until set.
   */
  public View.OnClickListener mOnclickListener;

  public FragmentTurnTableBinding(DataBindingComponent _bindingComponent, View _root,
      StateLayout stateLayout, PkWebView webView) {
    // Zero observable fields for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.stateLayout = stateLayout;
    this.webView = webView;
  }

  public abstract void setOnclickListener(@Nullable View.OnClickListener OnclickListener);

  @NonNull
  public static FragmentTurnTableBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<FragmentTurnTableBinding>inflateInternal(inflater, R.layout.fragment_turn_table, null, false, component);
  }
}
