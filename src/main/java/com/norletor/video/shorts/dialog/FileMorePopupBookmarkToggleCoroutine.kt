/*
 * Toggles the bookmark state of the popup's file and shows a tip. It reads the current collected
 * flag from the media DAO, writes the opposite through the media repository, then picks the
 * message from the same earlier read.
 */
package com.norletor.video.shorts.dialog

import com.norletor.video.shorts.R
import kotlinx.coroutines.CoroutineScope

/**
 * 切换文件的收藏状态并提示
 */
class FileMorePopupBookmarkToggleCoroutine(
    private val popup: FileMorePopup
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outCollect = FileMorePopup.mediaDaoOf(popup).isFileCollected(popup.data.fileId)
        // A null flag counts as not collected, so the file becomes collected.
        FileMorePopup.mediaRepoOf(popup).upsertMediaCollectState(popup.data, outCollect != true)
        // The message follows the state before the write: a file that was not collected gets the
        // "added" tip.
        com.facebook.appevents.k_2.o(
            6,
            if (outCollect != true) popup.context.getString(R.string.t_tips_add_bookmark)
            else popup.context.getString(R.string.t_tips_remove_bookmark)
        )
    }
}
