/*
 * Suspends while the popup's media repository deletes the popup's item.
 */
package com.norletor.video.shorts.dialog

class DeleteVideoCoroutine(private val popup: VideoMorePopup) {

    suspend operator fun invoke() {
        VideoMorePopup.mediaRepoOf(popup).deleteMediaFile(popup.item)
    }
}
