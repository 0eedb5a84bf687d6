/*
 * Declares typed references to the withdraw screen's views, including a nested
 * LayoutWithdrawProgressBinding for an included progress layout. It has two bindable variables, an
 * AppWallet view model and a click listener. The constructor stores the views and tells the base
 * class that one field is observed; the subclass uses that field for changes reported by the
 * included binding. inflate builds the binding from R.layout.activity_withdraw with no parent and
 * the default component.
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

import ads.NativeAdView2;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

import app.settings.AppWallet;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final BLConstraintLayout bottomLayout;

    @NonNull
    public final BLTextView paypalTab;

    @NonNull
    public final BLTextView adsTab;

    /**
     * A child binding, not a view. The concrete subclass forwards its invalidation, pending state
     * and lifecycle owner to it.
     */
    @NonNull
    public final LayoutWithdrawProgressBinding progressInclude;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final NativeAdView2 nativeAdView;

    @NonNull
    public final RecyclerView adsList;

    @NonNull
    public final RecyclerView paypalList;

    @NonNull
    public final ConstraintLayout toolBarLayout;

    @NonNull
    public final TextView userCoinText;

    /**
     * The wallet model, supplied through setViewModel.
     */
    public AppWallet mViewModel;

    public View.OnClickListener mOnclickListener;

    public ActivityWithdrawBinding(DataBindingComponent component, View view,
            ImageView backImage, BLConstraintLayout bottomLayout, BLTextView paypalTab,
            BLTextView adsTab, LayoutWithdrawProgressBinding progressInclude,
            LinearLayout progressLayout, NativeAdView2 nativeAdView, RecyclerView adsList,
            RecyclerView paypalList, ConstraintLayout toolBarLayout, TextView userCoinText) {
        // One observed field: local field 0 is the included progress binding.
        super((Object) component, view, 1);
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.paypalTab = paypalTab;
        this.adsTab = adsTab;
        this.progressInclude = progressInclude;
        this.progressLayout = progressLayout;
        this.nativeAdView = nativeAdView;
        this.adsList = adsList;
        this.paypalList = paypalList;
        this.toolBarLayout = toolBarLayout;
        this.userCoinText = userCoinText;
    }

    public abstract void setViewModel(AppWallet viewModel);

    public abstract void setOnclickListener(@Nullable View.OnClickListener onclickListener);

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, defaultComponent);
    }
}
