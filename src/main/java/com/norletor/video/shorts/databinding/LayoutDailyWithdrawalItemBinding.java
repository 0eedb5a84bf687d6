/*
 * Abstract data-binding base for one day's withdrawal item. It exposes the layout's containers,
 * text views, stroke-styled amount and background view, and holds three variables: whether a limit
 * was reached, whether the item is the current day, and a click listener. The setters are
 * abstract, so a generated subclass records each value and schedules the rebind that applies it.
 * inflate builds a parentless instance through inflateInternal and the default
 * DataBindingComponent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pridara.StrokeTextView;

import com.noober.background.view.BLFrameLayout;
import com.norletor.video.shorts.R;

public abstract class LayoutDailyWithdrawalItemBinding extends ViewDataBinding {
  public final BLFrameLayout frameLayout;

  public final TextView currentDayText;

  public final StrokeTextView dollarAmount;

  public final ConstraintLayout limitBubble;

  public final ConstraintLayout actionLayout;

  public final View backgroundView;

  public final TextView timeLimitText;

  public final FrameLayout topBgLayout;

  /**
   * Set through setLimitReached, which also marks a dirty bit so the next rebind picks it up.
   * Writing the field directly marks nothing.
   */
  public boolean mLimitReached;

  public boolean mCurrentDay;

  /**
   * Applied to actionLayout on rebind. A null value removes any listener there.
   */
  public View.OnClickListener mClickListener;

  public LayoutDailyWithdrawalItemBinding(DataBindingComponent _bindingComponent, View _root,
      BLFrameLayout frameLayout, TextView currentDayText,
      StrokeTextView dollarAmount, ConstraintLayout limitBubble, ConstraintLayout actionLayout,
      View backgroundView, TextView timeLimitText, FrameLayout topBgLayout) {
    super((Object) _bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.currentDayText = currentDayText;
    this.dollarAmount = dollarAmount;
    this.limitBubble = limitBubble;
    this.actionLayout = actionLayout;
    this.backgroundView = backgroundView;
    this.timeLimitText = timeLimitText;
    this.topBgLayout = topBgLayout;
  }

  public abstract void setLimitReached(boolean limitReached);

  public abstract void setCurrentDay(boolean currentDay);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static LayoutDailyWithdrawalItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (LayoutDailyWithdrawalItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_daily_withdrawal_item, null, false, defaultComponent);
  }
}
