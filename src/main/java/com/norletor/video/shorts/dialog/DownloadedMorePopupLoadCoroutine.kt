/*
 * Coroutine body that deletes the popup item's task file through the popup's download repository.
 */
package com.norletor.video.shorts.dialog

import kotlinx.coroutines.CoroutineScope

class DownloadedMorePopupLoadCoroutine(private val popup: DownloadedMorePopup) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadedMorePopup.downloadRepoOf(popup).deleteTaskFile(popup.item)
    }
}
