/*
 * Serves two roles depending on index: 0 configures the playlist adapter and any other value
 * handles a row click. Setup registers the row type, binds rows with PlaylistItemBinder and
 * installs a fresh instance with index 1 as the click block. That click path passes a
 * PlaylistPlayRunnable for the clicked holder to popup.c.
 */
package com.norletor.video.shorts.dialog

import com.drake.brv.BindingAdapter
import com.norletor.video.shorts.R
import app.dto.FileNode
import app.db.entity.DownloadTask
import app.db.entity.MediaFile

internal class PlaylistAdapterSetup(
    private val index: Int,
    private val popup: PlaylistPopup,
    private val isLocal: Boolean,
    private val isDownloaded: Boolean,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                val rv = p1 as BindingAdapter
                // isLocal wins when both flags are true. The same order is used in
                // PlaylistItemBinder, so both must agree on the model type.
                if (isLocal) {
                    rv.addType<MediaFile>(R.layout.item_play_list)
                } else if (isDownloaded) {
                    rv.addType<FileNode>(R.layout.item_play_list)
                } else {
                    rv.addType<DownloadTask>(R.layout.item_play_list)
                }
                rv.onBind(PlaylistItemBinder(isLocal, isDownloaded, popup))
                rv.onClick(R.id.item, block = PlaylistAdapterSetup(1, popup, isLocal, isDownloaded))
            }

            else -> {
                popup.c(
                    PlaylistPlayRunnable(
                        holder = p1 as BindingAdapter.BindingViewHolder,
                        popup = popup,
                        isLocal = isLocal,
                        isDownloaded = isDownloaded
                    )
                )
            }
        }
    }
}
