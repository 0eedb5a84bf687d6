/*
 * Handles the two buttons of the video download dialog, chosen by the action code. Action 0 calls
 * the dialog's b(). Any other action reads a context, uid and player tab view from the dialog's
 * callback holder, and builds a no-ad tip dialog. It then either starts the "reward_download"
 * rewarded ad, passing that tip dialog into the callback holder, or uses the tip dialog alone. A
 * null callback makes the click do nothing.
 */
package com.norletor.video.shorts.dialog

import android.app.Activity
import android.view.View
import callback.DownloadedMorePopupCallbackHolder
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager
import app.ui.DialogFactory

class DownloadVideoClickListener(private val dialog: DownLoadVideoDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.action) {
            0 -> {
                DownLoadVideoDialog.defaultId
                dialog.b()
            }
            else -> {
                val holder = dialog.callback
                if (holder != null) {
                    // These unchecked casts require the holder to carry a Context in payload, a
                    // String in primary and a PlayerTabView in secondary; any other type throws
                    // ClassCastException here.
                    val context = holder.payload as android.content.Context
                    val uid = holder.primary as String
                    val playView = holder.secondary as app.player2.PlayerTabView
                    val message = context.getString(R.string.no_ad)
                    val loadingPopup = DialogFactory.createTipDialog(context, message, R.drawable.ic_net_err)
                    val rewardList = com.bumptech.glide.d_2.g()
                    if (rewardList != null) {
                        // The Context is cast again to Activity, so the holder's payload must be
                        // an Activity for the ad path.
                        AdManager.instance.rewardedPopup(context as Activity, rewardList, "reward_download",
                            DownloadedMorePopupCallbackHolder(loadingPopup, context, uid, playView, dialog, 5))
                    } else {
                        // When the reward list is null, no ad is requested and the tip dialog
                        // built above is used instead.
                        loadingPopup.p()
                    }
                }
            }
        }
    }
}
