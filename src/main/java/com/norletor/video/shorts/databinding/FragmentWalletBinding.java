/*
 * Declares typed references to the 24 views of the fragment_wallet layout, together with four
 * variables that can be bound: a loading flag, a SignInState, a TaskViewModel and a click
 * listener. The concrete subclass receives the views through the constructor and implements the
 * four abstract setters, which are where values enter the binding. Callers get an instance from
 * the static inflate, then read the view fields or call the setters.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdView2;

import app.pridara.TaskView;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

import app.settings.SignInState;

import viewmodel.TaskViewModel;

public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final TaskView balanceCard;

  @NonNull
  public final BLTextView secondaryButton;

  @NonNull
  public final TaskView incomeCard;

  @NonNull
  public final TaskView expenseCard;

  @NonNull
  public final NativeAdView2 nativeView;

  @NonNull
  public final TaskView rechargeCard;

  @NonNull
  public final TaskView withdrawCard;

  @NonNull
  public final TaskView transferCard;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TaskView bannerCard;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final BLTextView actionButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TaskView footerCard;

  @NonNull
  public final BLTextView confirmButton;

  @NonNull
  public final BLTextView cancelButton;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final BLTextView primaryButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Loading flag supplied through setIsLoading; false until set.
   */
  public boolean mIsLoading;

  /**
   * Value supplied through setWalletInfo; null until set.
   */
  public SignInState mWalletInfo;

  /**
   * Value supplied through setWithdrawInfo; null until set.
   */
  public TaskViewModel mWithdrawInfo;

  /**
   * Listener supplied through setOnclickListener; null until set.
   */
  public View.OnClickListener mOnclickListener;

  /**
   * Parameter order differs from field order, and many parameters share a type: eight are
   * TaskView, five BLTextView and four TextView. Swapping two of the same type compiles but
   * attaches the wrong view to a field.
   */
  public FragmentWalletBinding(DataBindingComponent _bindingComponent, View _root,
      TaskView balanceCard, FrameLayout avatarContainer, TextView titleView,
      BLTextView primaryButton, BLTextView secondaryButton, ConstraintLayout headerLayout,
      TaskView incomeCard, TaskView expenseCard, RImageView avatarImage, LinearLayout infoLayout,
      NativeAdView2 nativeView, TaskView rechargeCard, TaskView withdrawCard,
      TaskView transferCard, NestedScrollView contentScroll, RecyclerView recordList,
      TaskView bannerCard, TextView balanceText, BLTextView actionButton, TextView tipText,
      TextView hintText, TaskView footerCard, BLTextView confirmButton, BLTextView cancelButton) {
    // The 9 reserves observable-field slots for the subclass, whereas the other bindings here pass
    // 0.
    super((Object) _bindingComponent, _root, 9);
    this.balanceCard = balanceCard;
    this.secondaryButton = secondaryButton;
    this.incomeCard = incomeCard;
    this.expenseCard = expenseCard;
    this.nativeView = nativeView;
    this.rechargeCard = rechargeCard;
    this.withdrawCard = withdrawCard;
    this.transferCard = transferCard;
    this.contentScroll = contentScroll;
    this.recordList = recordList;
    this.bannerCard = bannerCard;
    this.balanceText = balanceText;
    this.actionButton = actionButton;
    this.tipText = tipText;
    this.footerCard = footerCard;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.avatarContainer = avatarContainer;
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.hintText = hintText;
  }

  /**
   * Each abstract setter is the entry point for one variable; when and how the views update
   * depends on the subclass that implements it.
   */
  public abstract void setIsLoading(boolean isLoading);

  public abstract void setWalletInfo(@Nullable SignInState walletInfo);

  public abstract void setWithdrawInfo(@Nullable TaskViewModel withdrawInfo);

  public abstract void setOnclickListener(@Nullable android.view.View.OnClickListener OnclickListener);

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }
}
