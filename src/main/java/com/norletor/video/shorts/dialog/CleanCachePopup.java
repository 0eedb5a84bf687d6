package com.norletor.video.shorts.dialog;

import app.core.CleanCacheAction;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.norletor.video.shorts.R;
import com.norletor.video.shorts.databinding.DialogCleanCacheBinding;

@SuppressLint("ViewConstructor")
public final class CleanCachePopup extends FullScreenPopupView {
    public final CleanCacheAction callback;

    /**
     * Constructs a new CleanCachePopup.
     *
     * @param context The context to use.
     * @param callback The callback to use.
     */
    public CleanCachePopup(Activity context, CleanCacheAction callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Returns the layout ID of this view.
     *
     * @return The layout ID.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_clean_cache;
    }

    /**
     * Binds the layout and adds a listener to its animation.
     */
    @Override
    public final void l() {
        // Binding can give null here. In that case no listener is attached and the popup shows
        // without it.
        DialogCleanCacheBinding dialogCleanCacheBinding = DataBindingUtil.bind(getPopupImplView());
        if (dialogCleanCacheBinding != null) {
            LottieAnimationView lottieAnimationView = dialogCleanCacheBinding.lottieView;
            // The listener is only registered when the layout actually contains the lottieView.
            if (lottieAnimationView != null) {
                // The listener is built with this popup and selector 1, and that selector picks
                // its behaviour.
                com.donkingliang.consecutivescroller.b_2 listener = new com.donkingliang.consecutivescroller.b_2(this, 1);
                lottieAnimationView.addAnimatorListener(listener);
            }
        }
    }
}
