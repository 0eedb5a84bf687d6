/*
 * Centered weekly-featured popup whose exit button dismisses it, tries an interstitial and then
 * sends the task to the background; learn-more is handled by WeeklyFeaturedClickListener with
 * index 2.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.core.MainActivity
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager

/**
 * Weekly Featured Popup
 */
@SuppressLint("ViewConstructor")
class WeeklyFeaturedDialog(context: Context) : CenterPopupView(context) {

    /**
     * Computed once on first use, so the value from e(0) is reused for every later exit.
     */
    private val insertAdUnit by lazy {
        com.bumptech.glide.d_2.e(0)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_weekly_featured
    }

    override fun l() {
        findViewById<ImageView>(R.id.btClose)?.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btExit)?.setOnClickListener {// exit
            dismiss()
            showInsertAd(this)
        }
        findViewById<TextView>(R.id.btLearnMore)?.setOnClickListener(WeeklyFeaturedClickListener(this, 2))
    }

    fun moveToBackground() {
        (context as MainActivity).moveTaskToBack(true)
    }

    companion object {
        const val defaultCode = 0

        @JvmStatic
        fun showInsertAd(dialog: WeeklyFeaturedDialog) {
            // With a value, moveToBackground runs from the AdCallbackAdapter lambda; with null it
            // runs at once. moveToBackground casts context to MainActivity, so this dialog must be
            // shown from that activity.
            dialog.insertAdUnit?.apply {
                AdManager.showInterstitial(this, "insert_weekly_featured_dialog",
                    app.core.AdCallbackAdapter(0) { dialog.moveToBackground() }, dialog.context as Activity, false)
            } ?: dialog.moveToBackground()
        }
    }
}
