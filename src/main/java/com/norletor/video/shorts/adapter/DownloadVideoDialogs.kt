package com.norletor.video.shorts.adapter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.player2.DownloadFlag
import app.player2.PlayerTabView
import app.player2.startDownload
import app.transform.TypeSwitchHolder
import app.util.QuickMsg
import com.lxj.xpopup.XPopup
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.DownLoadVideoDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Opens the "save this short" dialog (pay 1000 coins or watch an ad). Its callback holder carries the
 * context (payload), the video URL (primary) and the download tab (secondary).
 */
fun Context.popupDownLoadVideoDialog(videoUrl: String, downloadTab: PlayerTabView) {
    XPopup.Builder(this)
        .asCustom(DownLoadVideoDialog(this, TypeSwitchHolder(this, 0, videoUrl, downloadTab)))
        .show()
}

/**
 * Saves the short at videoUrl into the downloads folder (startDownload), in the context's lifecycle
 * scope; a failure is shown and frees the download tab again.
 */
fun Context.saveShort(videoUrl: String, downloadTab: PlayerTabView) {
    val owner = this as? LifecycleOwner ?: return
    owner.lifecycleScope.launch {
        try {
            startDownload(this@saveShort, downloadTab, videoUrl)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DownloadFlag.isDownloading = false
            downloadTab.showDownloadState()
            QuickMsg.show(getString(R.string.p_download_failed), 0)
        }
    }
}
