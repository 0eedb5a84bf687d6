/*
 * Declares the home screen binding: the layout's views as public final fields, plus two variables,
 * a click listener and an AppWallet, for a subclass to bind. The constructor stores each view in
 * the order received and reserves one observable-field slot in ViewDataBinding; the other bindings
 * here reserve none. inflate creates R.layout.fragment_home with no parent and the default
 * DataBindingComponent and returns the result typed as this class.
 */
package com.norletor.video.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ads.NativeAdView2;
import ads.PauseNativeAdView;

import app.pridara.PridaRa;

import com.airbnb.lottie.LottieAnimationView;
import com.drake.statelayout.StateLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.norletor.video.shorts.R;
import com.ruffian.library.widget.RTextView;

import app.settings.AppWallet;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Value of the click-listener variable; the Impl classes shown store such variables in an
     * m-prefixed field like this before requesting a rebind.
     */
    public View.OnClickListener mClickListener;
    /**
     * Value of the AppWallet variable, kept beside the listener so a binding pass can read both.
     */
    public AppWallet mAppWallet;
    @NonNull
    public final PridaRa pridaRa;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final NativeAdView2 nativeAdView2;
    @NonNull
    public final BLLinearLayout linearLayout;
    @NonNull
    public final BLTextView textView;
    @NonNull
    public final PauseNativeAdView pauseNativeAdView;
    @NonNull
    public final BLConstraintLayout constraintLayout;
    @NonNull
    public final LottieAnimationView animationView1;
    @NonNull
    public final RTextView rTextView1;
    @NonNull
    public final LottieAnimationView animationView2;
    @NonNull
    public final RTextView rTextView2;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final BLImageView imageView;
    @NonNull
    public final BLFrameLayout blFrameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ViewPager2 viewPager;
    public FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, PridaRa pridaRa, FrameLayout frameLayout, NativeAdView2 nativeAdView2, BLLinearLayout linearLayout, BLTextView textView, PauseNativeAdView pauseNativeAdView, BLConstraintLayout constraintLayout, LottieAnimationView animationView1, RTextView rTextView1, LottieAnimationView animationView2, RTextView rTextView2, StateLayout stateLayout, BLImageView imageView, BLFrameLayout blFrameLayout, ProgressBar progressBar, TextView textView1, TextView textView2, ViewPager2 viewPager) {
        // The 1 tells ViewDataBinding to keep one slot for an observable field, which a subclass
        // can register and then hear about through onFieldChange.
        super((Object) _bindingComponent, _root, 1);
        this.pridaRa = pridaRa;
        this.frameLayout = frameLayout;
        this.nativeAdView2 = nativeAdView2;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.pauseNativeAdView = pauseNativeAdView;
        this.constraintLayout = constraintLayout;
        this.animationView1 = animationView1;
        this.rTextView1 = rTextView1;
        this.animationView2 = animationView2;
        this.rTextView2 = rTextView2;
        this.stateLayout = stateLayout;
        this.imageView = imageView;
        this.blFrameLayout = blFrameLayout;
        this.progressBar = progressBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.viewPager = viewPager;
    }
    /**
     * Left abstract. The other Impl classes in this package implement such setters by storing the
     * value, OR-ing a dirty bit and calling requestRebind.
     */
    public abstract void setAppWallet(AppWallet appWallet);
    public abstract void setOnclickListener(@Nullable View.OnClickListener onclickListener);
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The parent is null and attachToParent is false, so the returned root is not in any
        // container until the caller adds it.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, defaultComponent);
    }
}
