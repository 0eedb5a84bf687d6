/*
 * Acts only on the E_UPDATE_PLAY_LIST key: it advances startIndex, refreshes the previous and new
 * rows, and scrolls to the new one.
 */
package com.norletor.video.shorts.dialog

import kotlinx.coroutines.CoroutineScope

internal class PlaylistUpdateHandler(
    private val popup: PlaylistPopup
) {
    suspend fun handle(scope: CoroutineScope, key: String) {
        if (key != "E_UPDATE_PLAY_LIST") {
            return
        }

        try {
            // When startIndex goes from 3 to 4, rows 3 and 4 are notified. Any exception
            // afterwards is dropped with the increment already applied.
            popup.startIndex++
            com.facebook.appevents.cloudbridge.e_2.j(popup.binding!!.rvPlaylist)
                .notifyItemRangeChanged(popup.startIndex - 1, 2)

            popup.binding?.rvPlaylist?.scrollToPosition(popup.startIndex)
        } catch (_: Exception) {
        }

    }
}
