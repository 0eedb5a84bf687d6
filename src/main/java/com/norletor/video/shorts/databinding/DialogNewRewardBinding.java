/*
 * Base binding for the new-reward dialog, holding its close button, withdraw button, coin-count
 * text and native ad view. inflate builds the layout through data binding with the default
 * component and casts it. There is no data variable.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.NativeAdView2;

import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R$layout;

public abstract class DialogNewRewardBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static initializer below.
     */
    public static final int DEFAULT_STATE;
    // views
    @NonNull
    public final ImageView btClose;
    @NonNull
    public final BLTextView btWithdraw;
    @NonNull
    public final TextView coinCount;
    @NonNull
    public final NativeAdView2 nativeView;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogNewRewardBinding(DataBindingComponent component, View view,
        ImageView btClose, BLTextView btWithdraw, TextView coinCount,
        NativeAdView2 nativeView) {
        // The 0 means no observable fields are tracked.
        super((Object) component, view, 0);
        this.btClose = btClose;
        this.btWithdraw = btWithdraw;
        this.coinCount = coinCount;
        this.nativeView = nativeView;
    }

    @NonNull
    public static DialogNewRewardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Parent null and attachToRoot false, so the view is returned detached.
        return ((DialogNewRewardBinding) ViewDataBinding.inflateInternal(inflater, R$layout.dialog_new_reward, null, false, defaultComponent));
    }
}
