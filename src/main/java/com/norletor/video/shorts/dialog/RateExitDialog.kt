/*
 * Centered rate prompt. The yes button opens the app's store page and sets
 * UserPrefs.isGetUserSourceNew. Outside restricted regions it also calls p() on a
 * WeeklyFeaturedDialog popup.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import app.settings.UserPrefs
import app.image.openUrl

@SuppressLint("ViewConstructor")
class RateExitDialog(context: Context) : CenterPopupView(context) {
    /**
     * Lazy, so the follow-up popup is only built on the first yes tap outside restricted regions.
     */
    private val weeklyFeaturedDialog: BasePopupView by lazy {
        XPopup.Builder(context)
            .asCustom(WeeklyFeaturedDialog(context))
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_rate_exit

    override fun l() {
        findViewById<ImageView>(R.id.btClose)?.setOnClickListener { b() }
        findViewById<TextView>(R.id.btYes)?.setOnClickListener {
            context.openUrl("https://play.google.com/store/apps/details?id=com.norletor.video.shorts")
            // Set before the region check, so it becomes true in every region.
            UserPrefs.isGetUserSourceNew = true
            if (UserPrefs.isRestrictedRegion()){
                return@setOnClickListener
            }
            weeklyFeaturedDialog.p()
        }
    }

    companion object {
        /** What yes does (its click listener): the store page, then the follow-up. */
        fun openStoreAndDismiss(dialog: RateExitDialog) {
            // Does nothing if btYes is not found, and the yes listener never calls b() itself.
            dialog.findViewById<TextView>(R.id.btYes)?.performClick()
        }
    }
}
