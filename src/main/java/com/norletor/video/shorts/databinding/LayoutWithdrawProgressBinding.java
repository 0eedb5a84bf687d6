/*
 * Provides the abstract data-binding type for the withdraw progress layout, exposing its root
 * container and progress bar. The click listener variable is stored in a field declared here, but
 * the abstract setter leaves flagging and rebinding to the generated subclass. inflate asks the
 * data binding library to build the concrete binding with the default component.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.noober.background.view.BLConstraintLayout;
import com.norletor.video.shorts.R;

public abstract class LayoutWithdrawProgressBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout root;

  @NonNull
  public final TextRoundCornerProgressBar progressBar;

  /**
   * Written by the subclass setter and read during executeBindings to attach the listener to the
   * root.
   */
  public View.OnClickListener mOnclickListener;

  public LayoutWithdrawProgressBinding(DataBindingComponent _bindingComponent, View _root,
                                       BLConstraintLayout root, TextRoundCornerProgressBar progressBar) {
    // A local field count of 0 means there are no observable fields to watch, so only explicit
    // setters trigger rebinding.
    super((Object) _bindingComponent, _root, 0);
    this.root = root;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the listener and schedule a rebind; the listener reaches the view only
   * in the next executeBindings pass.
   */
  public abstract void setOnclickListener(@Nullable View.OnClickListener OnclickListener);

  @NonNull
  public static LayoutWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates the layout with no parent and without attaching it, returning the library-created
    // binding cast to this type.
    return ViewDataBinding.<LayoutWithdrawProgressBinding>inflateInternal(inflater, R.layout.layout_withdraw_progress, null, false, component);
  }
}
