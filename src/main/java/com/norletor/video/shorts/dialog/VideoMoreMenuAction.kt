/*
 * Runs the popup's menu choice by id: 0 toggles the bookmark in a coroutine, 1 and 2 open the
 * rename and info popups for the item, and any other id opens a delete confirmation.
 */
package com.norletor.video.shorts.dialog

import androidx.lifecycle.lifecycleScope
import com.norletor.video.shorts.R
import app.core.MainActivity
import kotlinx.coroutines.launch
import app.ui.DialogFactory

class VideoMoreMenuAction(
    val popup: VideoMorePopup,
    val menuId: Int
) : Runnable {

    override fun run() {
        when (menuId) {
            0 -> {
                (popup.activity as MainActivity).lifecycleScope.launch {
                    ToggleBookmarkCoroutine(popup)()
                }
            }

            1 -> {
                DialogFactory.showRenamePopup(popup.activity, popup.item)
            }

            2 -> {
                DialogFactory.showInfoPopup(popup.activity, popup.item)
            }

            else -> {
                val context = popup.activity
                DialogFactory.createConfirmPopup(
                    context,
                    context.getString(R.string.t_delete),
                    context.getString(R.string.t_content_delete_file),
                    null,
                    context.getString(R.string.t_delete),
                    VideoMoreDataLoader(popup, 0)
                ).p()
            }
        }
    }
}
