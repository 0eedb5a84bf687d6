/*
 * Declares typed handles for the discover-play layout's twelve views, among them a pager, a pause
 * ad view, a progress bar and two earnings texts, plus one click-listener variable, and inflates
 * the layout through data binding. The listener has a getter and an abstract setter, and the
 * concrete subclass applies it.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ads.PauseNativeAdView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;

public abstract class ActivityDiscoverPlayBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Holds the view with id box1EarnView, per the subclass's slot table.
     */
    public final BLLinearLayout linearLayout;
    public final BLTextView textView;
    public final PauseNativeAdView pauseNativeView;
    /**
     * The child view with id rootLayout, not the top-level view of the layout.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout toolBar;
    public final BLImageView pauseImage;
    public final BLFrameLayout frameLayout;
    public final ProgressBar treasureWalletProgress;
    public final TextView tvBox1Earn;
    public final TextView tvBox2Timer;
    public final ViewPager2 viewPager;

    /**
     * Written only by setOnclickListener; the getter returns whatever was last set, or null before
     * any call.
     */
    public View.OnClickListener clickListener;

    /**
     * Argument order differs from field order, and the subclass passes views by casting slots in
     * exactly this order, so a change here needs the matching change to that cast list.
     */
    public ActivityDiscoverPlayBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, BLLinearLayout bLLinearLayout, BLTextView bLTextView, PauseNativeAdView pauseNativeAdView, ConstraintLayout constraintLayout, LinearLayout linearLayout, BLImageView bLImageView, BLFrameLayout bLFrameLayout, ProgressBar progressBar, TextView tvBox1Earn, TextView tvBox2Timer, ViewPager2 viewPager2) {
        super((Object) dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.linearLayout = bLLinearLayout;
        this.textView = bLTextView;
        this.pauseNativeView = pauseNativeAdView;
        this.rootLayout = constraintLayout;
        this.toolBar = linearLayout;
        this.pauseImage = bLImageView;
        this.frameLayout = bLFrameLayout;
        this.treasureWalletProgress = progressBar;
        this.tvBox1Earn = tvBox1Earn;
        this.tvBox2Timer = tvBox2Timer;
        this.viewPager = viewPager2;
    }

    public abstract void setOnclickListener(@Nullable View.OnClickListener onClickListener);

    /** With the setter, lets Kotlin callers write binding.onclickListener = listener. */
    @Nullable
    public View.OnClickListener getOnclickListener() {
        return clickListener;
    }

    @NonNull
    public static ActivityDiscoverPlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflated without a parent and not attached, so the caller adds the returned root to its
        // container.
        return (ActivityDiscoverPlayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_discover_play, null, false, dataBindingComponent);
    }
}
