/*
 * Declares the view fields and the click-listener variable for the activity_withdraw_daily layout.
 * The listener setter is left abstract, so a subclass turns each change into a view update. A
 * caller gets an instance from inflate, which asks the data binding library to inflate the layout
 * and build its concrete binding. That subclass then fills each field from views it finds in the
 * inflated tree. withdrawalRules wraps an included layout and, unlike the other view fields, has
 * no @NonNull mark.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class ActivityWithdrawDailyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView amountTip;

  @NonNull
  public final RecyclerView dailyCards;

  @NonNull
  public final BLTextView withdrawButton;

  @NonNull
  public final LinearProgressIndicator introProgress;

  @NonNull
  public final TextView progressTip;

  @NonNull
  public final ConstraintLayout progressContainer;

  /**
   * Holds the listener last passed to setOnclickListener, and the subclass reads it when binding.
   * Assigning the field directly schedules no rebind.
   */
  public View.OnClickListener clickListener;

  @NonNull
  public final TextView amountTipBottom;

  @NonNull
  public final LinearLayout tipCard;

  @NonNull
  public final BLTextView withdrawalAction;

  public final LayoutWithdrawalRulesBinding withdrawalRules;

  public ActivityWithdrawDailyBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backIcon, TextView amountTip, RecyclerView dailyCards, BLTextView withdrawButton,
      LinearProgressIndicator introProgress, TextView progressTip,
      ConstraintLayout progressContainer, TextView amountTipBottom, LinearLayout tipCard,
      BLTextView withdrawalAction, LayoutWithdrawalRulesBinding withdrawalRules) {
    // The 0 tells ViewDataBinding that no observable fields are watched for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.backIcon = backIcon;
    this.amountTip = amountTip;
    this.dailyCards = dailyCards;
    this.withdrawButton = withdrawButton;
    this.introProgress = introProgress;
    this.progressTip = progressTip;
    this.progressContainer = progressContainer;
    this.amountTipBottom = amountTipBottom;
    this.tipCard = tipCard;
    this.withdrawalAction = withdrawalAction;
    this.withdrawalRules = withdrawalRules;
  }

  public abstract void setOnclickListener(@Nullable View.OnClickListener onclickListener);

  @NonNull
  public static ActivityWithdrawDailyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A null parent with attachToRoot false returns the root detached, so the caller must add
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityWithdrawDailyBinding>inflateInternal(inflater, R.layout.activity_withdraw_daily, null, false, defaultComponent);
  }
}
