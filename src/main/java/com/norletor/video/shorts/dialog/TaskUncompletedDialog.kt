/*
 * Centered popup for an unfinished task, with a close button, a complete-it button handled by
 * TaskUncompletedClickListener, and an earn-more button for subscribers and non-subscribers alike
 * in code but hidden for subscribers. Earn-more goes through showRewardAd, which takes the result
 * of g(): a null result calls p() on the lazily built NoAdTipPopup, otherwise the result goes to
 * AdManager.showRewarded with a TypedHolder holding this dialog and 25.
 */
package com.norletor.video.shorts.dialog

import app.core.TypedHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.settings.UserPrefs
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager

/**
 * Tasks not completed
 */
@SuppressLint("ViewConstructor")
class TaskUncompletedDialog(context: Context) : CenterPopupView(context) {

    /**
     * Built on first use and then kept, so repeated taps with no g() result reuse one
     * NoAdTipPopup.
     */
    val noAdTipDialog: BasePopupView by lazy { NoAdTipPopup(context) }
    /**
     * Read on every access, so each tap calls g() again.
     */
    private val rewardAdUnit get() = com.bumptech.glide.d_2.g()
    var adLoaded: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task_uncompleted
    }

    override fun l() {
        findViewById<ImageView>(R.id.close)?.setOnClickListener {
            dismiss()
        }
        // complete it: closes and goes to the feed tab (TaskUncompletedClickListener index 1)
        findViewById<TextView>(R.id.btCompleteIt)?.setOnClickListener(TaskUncompletedClickListener(this, 1))
        findViewById<TextView>(R.id.btEarnMore)?.setOnClickListener {
            // watch ad
            showRewardAd(this)
        }
        // Both views are hidden for subscribers; each line calls isSubsUser2 on its own, so the
        // two reads are separate.
        findViewById<TextView>(R.id.btEarnMore)?.visibility = if (UserPrefs.isSubsUser2()) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.adTag)?.visibility = if (UserPrefs.isSubsUser2()) View.GONE else View.VISIBLE
    }

    companion object {
        fun getNoAdTipDialog2(dialog: TaskUncompletedDialog): BasePopupView = dialog.noAdTipDialog

        fun showRewardAd(dialog: TaskUncompletedDialog) {
            // also returns the non-null value, so the elvis branch runs only when rewardAdUnit is
            // null.
            dialog.rewardAdUnit?.also {
                AdManager.showRewarded(dialog.context as Activity, it,
                    "reward_task_uncompleted_dialog",
                    TypedHolder(dialog, 25))
            } ?: dialog.noAdTipDialog.p()
        }
    }
}
