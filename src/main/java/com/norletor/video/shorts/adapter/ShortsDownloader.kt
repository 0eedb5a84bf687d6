package com.norletor.video.shorts.adapter

import app.download.DownloadRepository
import app.dto.DS as ApiResponse2
import app.net.AppContext
import app.ui.DialogFactory
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.room.AppDatabase

/**
 * The shorts feed's downloader (ShortsVpAdapter.lazyDownloader): download() queues a short as a
 * download task (DownloadVideoAction) in downloadDir. lazyConfig is the download repository,
 * lazyDownloader the "download limit" popup non-subscribers see. day is the date the downloader was
 * made on (yyyyMdd) and queued the fileIds this downloader queued.
 */
class ShortsDownloader(
    val queued: ArrayList<String>,
    val day: String,
    val downloadDir: String,
) {
    val lazyConfig: Lazy<DownloadRepository> = lazy {
        DownloadRepository(AppDatabase.getInstance(AppContext.context).getRecordDao())
    }

    val lazyDownloader: Lazy<BasePopupView?> = lazy {
        val activity = ActivityUtils.getTopActivity() ?: return@lazy null
        XPopup.Builder(activity).asCustom(DialogFactory.createSorryTipsPopup(activity))
    }

    suspend fun download(fileId: String, item: ApiResponse2.Data.Video, fileName: String, extension: String) {
        queued.add(fileId)
        DownloadVideoAction(this, fileId, item, fileName, extension).invoke()
    }
}
