/*
 * Holds typed references to the intro screen's views, plus one click-listener slot, so an activity
 * can reach the action text, dot indicator, pager and containers without looking each one up. The
 * static inflate method builds an instance through ViewDataBinding using the default component. A
 * concrete subclass implements setOnClickListener, which stores the listener and schedules it to
 * be applied on the next binding pass.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norletor.video.shorts.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class P2ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the listener last passed to setOnClickListener. The subclass reads it when bindings
   * execute, so assigning this field directly schedules no rebind and changes no view by itself.
   */
  public View.OnClickListener mClickListener;

  public P2ActivityIntroBinding(DataBindingComponent component, View view,
      TextView actionText, DotsIndicator dotsIndicator, LinearLayout indicatorLayout,
      FrameLayout rootFrame, LinearLayout bottomLayout, ViewPager2 viewPager) {
    // The trailing 0 is the count of local observable fields, so no field change can ever trigger
    // a rebind of this layout.
    super((Object) component, view, 0);
    this.actionText = actionText;
    this.dotsIndicator = dotsIndicator;
    this.indicatorLayout = indicatorLayout;
    this.rootFrame = rootFrame;
    this.bottomLayout = bottomLayout;
    this.viewPager = viewPager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static P2ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The parent is null and attach is false, so the returned root has no parent and the caller
    // must place it, for example with setContentView.
    return ViewDataBinding.<P2ActivityIntroBinding>inflateInternal(inflater, R.layout.p2_activity_intro, null, false, defaultComponent);
  }
}
