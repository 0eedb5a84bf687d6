/*
 * Exposes the main screen's tab bar, root ConstraintLayout and ViewPager2 as fields, along with a
 * listener slot, and inflates activity_main through the data-binding library. What
 * setOnclickListener does with the listener is left to the subclass.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.pridara.TabBarView;

import com.norletor.video.shorts.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TabBarView bottomTab;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Public and not final; the subclass's setter writes it.
   */
  public View.OnClickListener mOnclickListener;

  /**
   * The bottomTab, rootLayout, viewPager order must match the subclass's call.
   */
  public ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      TabBarView bottomTab, ConstraintLayout rootLayout, ViewPager2 viewPager) {
    super((Object) _bindingComponent, _root, 0);
    this.bottomTab = bottomTab;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public abstract void setOnclickListener(@Nullable View.OnClickListener onclickListener);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller attaches getRoot().
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }
}
