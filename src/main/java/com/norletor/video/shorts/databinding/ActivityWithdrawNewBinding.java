/*
 * Declares the view fields of the activity_withdraw_new layout plus two binding variables, a click
 * listener and an int coin type. Their setters are left abstract for a subclass that schedules
 * view updates. inflate asks the data binding library for the layout's concrete binding, and that
 * subclass assigns each field from the inflated tree. withdrawalRules wraps an included layout and
 * is the only view field without @NonNull.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RImageView;

public abstract class ActivityWithdrawNewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout coinCard;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final RImageView avatar;

  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final TextView notLoginTip;

  /**
   * Written by the subclass's setOnclickListener and read when bindings run. A direct write to
   * this field schedules nothing.
   */
  public View.OnClickListener clickListener;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final BLTextView userNameText;

  @NonNull
  public final RecyclerView withdrawalProducts;

  public final LayoutWithdrawalRulesBinding withdrawalRules;

  /**
   * Read by the subclass during binding: 0 picks the gold-coin drawables and any other value the
   * paper-coin ones. Java's default of 0 means the first pass shows gold unless setCoinType runs
   * first.
   */
  public int coinType;

  public ActivityWithdrawNewBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backIcon, RelativeLayout coinCard, ImageView coinIcon, RImageView avatar,
      LinearLayout loginButton, TextView notLoginTip, LinearLayout toolbar,
      TextView coinCountText, BLTextView userNameText, RecyclerView withdrawalProducts,
      LayoutWithdrawalRulesBinding withdrawalRules) {
    // The 0 means no observable fields are watched for this layout.
    super((Object) _bindingComponent, _root, 0);
    this.backIcon = backIcon;
    this.coinCard = coinCard;
    this.coinIcon = coinIcon;
    this.avatar = avatar;
    this.loginButton = loginButton;
    this.notLoginTip = notLoginTip;
    this.toolbar = toolbar;
    this.coinCountText = coinCountText;
    this.userNameText = userNameText;
    this.withdrawalProducts = withdrawalProducts;
    this.withdrawalRules = withdrawalRules;
  }

  public abstract void setOnclickListener(@Nullable View.OnClickListener onclickListener);

  public abstract void setCoinType(int coinType);

  @NonNull
  public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The layout is inflated without a parent and not attached, so the caller must add getRoot()
    // to a view hierarchy.
    return ViewDataBinding.<ActivityWithdrawNewBinding>inflateInternal(inflater, R.layout.activity_withdraw_new, null, false, defaultComponent);
  }
}
