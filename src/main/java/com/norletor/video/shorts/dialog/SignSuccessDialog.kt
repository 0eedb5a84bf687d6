/*
 * Popup confirming a check-in with signCount. Its earn-more button shows a rewarded ad held in
 * nativeAd, or a no-ad tip popup when none was available at construction. The ad is preloaded at
 * setup, and subscribers see neither the earn-more button nor the ad tag.
 */
package com.norletor.video.shorts.dialog

import app.core.TypedHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.settings.App
import com.bumptech.glide.d_2
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager

/**
 * sign success dialog
 *
 */
@SuppressLint("ViewConstructor")
class SignSuccessDialog(context: Context, private val signCount: Int) : CenterPopupView(context) {

    /**
     * Fetched once when the dialog is constructed, so an ad that becomes available later is not
     * picked up.
     */
    private val nativeAd = d_2.g()
    val noAdTipDialog: BasePopupView by lazy {
        NoAdTipPopup(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_success
    }

    override fun l() {
        nativeAd?.let {
            AdManager.preloadRewarded(context, it, false)
        }
        // Every view lookup uses ?., so a missing view is skipped rather than crashing.
        findViewById<TextView>(R.id.signContent)?.text = context.getString(R.string.sign_success, signCount)
        findViewById<ImageView>(R.id.close)?.setOnClickListener {
            b()
        }
        findViewById<TextView>(R.id.btEarnMore)?.setOnClickListener {
            if (nativeAd == null) {
                noAdTipDialog.p()
            } else {
                b()
                // The rewarded ad is shown only after b() and needs the context to be an Activity.
                AdManager.showRewarded(context as Activity, nativeAd, "reward_sign_success_dialog", TypedHolder(this, 24))
            }
        }
        findViewById<TextView>(R.id.btEarnMore)?.isVisible = !App.isSubsUser
        findViewById<ImageView>(R.id.adTag)?.isVisible = !App.isSubsUser
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun getNoAdTipDialogOf(dialog: SignSuccessDialog): BasePopupView = dialog.noAdTipDialog

        /** What earn-more does (its click listener). */
        @JvmStatic
        fun showRewardAd(dialog: SignSuccessDialog) {
            // Goes through the button's own listener, so it follows the same ad-or-tip path;
            // without the button nothing happens.
            dialog.findViewById<TextView>(R.id.btEarnMore)?.performClick()
        }
    }
}
