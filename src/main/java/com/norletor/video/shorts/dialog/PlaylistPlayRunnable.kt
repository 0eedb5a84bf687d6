/*
 * Plays the clicked row unless it is already the popup's startIndex. Subscribers play at once.
 * Other users get an interstitial with cooldown first when the popup has a state holder, with the
 * action handed to the ad callback adapter. Without a state holder, the row plays directly.
 */
package com.norletor.video.shorts.dialog

import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.google.ad.AdManager
import app.settings.UserPrefs

internal class PlaylistPlayRunnable(
    private val holder: BindingAdapter.BindingViewHolder,
    private val popup: PlaylistPopup,
    private val isLocal: Boolean,
    private val isDownloaded: Boolean,
) : Runnable {
    override fun run() {
        val pos = popup.startIndex
        if (pos == holder.c()) return
        val action = PlaylistPlayAction(holder, popup, isLocal, isDownloaded)
        if (UserPrefs.instance.isSubsUser2) {
            action()
            return
        }
        // This local shadows the constructor's view holder, but the action has already captured
        // the row.
        val holder = popup.stateHolder
        if (holder != null) {
            AdManager.showInterstitialWithCooldown(
                popup.context as android.app.Activity,
                holder,
                "p2_play_list_insert",
                app.core.AdCallbackAdapter(0) { action() })
            return
        }
        action()
    }
}
