/*
 * Flips the popup item's bookmark flag, stamps or clears its collect time, saves the item through
 * the media DAO, then shows the message for the new state.
 */
package com.norletor.video.shorts.dialog

import com.facebook.appevents.k_2
import com.norletor.video.shorts.R

class ToggleBookmarkCoroutine(private val popup: VideoMorePopup) {
    suspend operator fun invoke() {
        val media = popup.item
        val newCollectedState = !media.collected
        media.collected = newCollectedState
        // Removing a bookmark resets the time to 0 instead of keeping the old stamp.
        media.collectTime =
            if (newCollectedState) System.currentTimeMillis() else 0L

        VideoMorePopup.mediaDaoOf(popup).updateMedia(popup.item)

        val message =
            if (media.collected) popup.activity.getString(R.string.t_tips_add_bookmark)
            else popup.activity.getString(R.string.t_tips_remove_bookmark)
        k_2.o(
            6,
            message
        )
    }
}
