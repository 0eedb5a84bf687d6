/*
 * Shows a full-screen popup whose Lottie animation drives it, and invokes the optional callback
 * each time that animation ends. The popup does not dismiss itself, so the callback is where any
 * follow-up happens.
 */
package com.norletor.video.shorts.ui.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.impl.FullScreenPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.P2DialogCleanCacheBinding

@SuppressLint("ViewConstructor")
class CleanCachePopup(context: Context, private val callback: (() -> Unit)?) : FullScreenPopupView(context) {

    public override fun getImplLayoutId() = R.layout.p2_dialog_clean_cache

    public override fun l() {
        // If binding fails, no listener is added and the callback never fires.
        val binding: P2DialogCleanCacheBinding? = DataBindingUtil.bind(popupImplView)

        binding?.lottieView?.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback?.invoke()
                }
            }
        )
    }
}
