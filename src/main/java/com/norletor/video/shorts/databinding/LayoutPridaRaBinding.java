/*
 * Abstract data-binding base holding the balance bar's views: two Lottie coin animations, two
 * linear progress indicators with their progress and increase text views, two claim buttons, and
 * one shared click listener. setOnClick is left to a generated subclass, which attaches the
 * listener to the buttons on rebind. inflate builds a parentless instance through inflateInternal
 * with the default DataBindingComponent.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

/**
 * Abstract base class for the data-binding wrapper of
 * {@code R.layout.layout_balance_bar}.
 */
public abstract class LayoutPridaRaBinding extends ViewDataBinding {
  public final LottieAnimationView goldCoinsAnim;

  public final LottieAnimationView paperCoinsAnim;

  public final LinearProgressIndicator progressGoldCoins;

  public final LinearProgressIndicator progressPaperCoins;

  public final TextView textProgressGoldCoins;

  public final TextView textIncreaseCoins;

  public final TextView textProgressPaperCoins;

  public final TextView textIncreasePapers;

  public final BLTextView goldClaimButton;

  public final BLTextView paperClaimButton;

  /**
   * One listener serves both claim buttons, so the code receiving it must tell them apart by the
   * clicked view.
   */
  public View.OnClickListener mClickListener;

  public LayoutPridaRaBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView goldCoinsAnim, LottieAnimationView paperCoinsAnim,
      LinearProgressIndicator progressGoldCoins, LinearProgressIndicator progressPaperCoins,
      TextView textProgressGoldCoins, TextView textIncreaseCoins, TextView textProgressPaperCoins,
      TextView textIncreasePapers, BLTextView goldClaimButton, BLTextView paperClaimButton) {
    // Passes 0 observable local fields, since the listener is the only variable and it is a plain
    // field.
    super((Object) _bindingComponent, _root, 0);
    this.goldCoinsAnim = goldCoinsAnim;
    this.paperCoinsAnim = paperCoinsAnim;
    this.progressGoldCoins = progressGoldCoins;
    this.progressPaperCoins = progressPaperCoins;
    this.textProgressGoldCoins = textProgressGoldCoins;
    this.textIncreaseCoins = textIncreaseCoins;
    this.textProgressPaperCoins = textProgressPaperCoins;
    this.textIncreasePapers = textIncreasePapers;
    this.goldClaimButton = goldClaimButton;
    this.paperClaimButton = paperClaimButton;
  }

  /**
   * Accepts null, which the subclass hands on unchanged to both buttons.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static LayoutPridaRaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return (LayoutPridaRaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_balance_bar,
        null, false, defaultComponent);
  }
}
