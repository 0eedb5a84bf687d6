/*
 * Starts a download for one video when no task exists yet for its key. An existing task only
 * produces a downloaded or downloading message. A new task is stored, read back and enqueued when
 * the user is a subscriber or the stored download count is below 1. Otherwise the adapter's popup
 * view is used and a limited event is logged.
 */
package com.norletor.video.shorts.adapter

import app.net.AppContext
import app.db.entity.DownloadTask
import app.download.DownloadManager
import app.dto.DS as ApiResponse2
import app.settings.AppPrefs
import app.settings.UserPrefs
import com.facebook.appevents.k_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.analytics.AnalyticsHelper

class DownloadVideoAction(
    private val adapter: ShortsDownloader,
    private val fileId: String,
    private val item: ApiResponse2.Data.Video,
    private val fileName: String,
    private val extension: String,
) {
    suspend operator fun invoke() {
        val repo = adapter.lazyConfig.value
        val task = repo.getTaskByKey(fileId)
        if (task != null) {
            // Only status 4 gets the home_downloaded text; every other stored status is reported
            // as still downloading.
            if (task.status == 4) {
                k_2.o(
                    4,
                    AppContext.get().getString(R.string.home_downloaded)
                )
            } else {
                k_2.o(
                    4,
                    AppContext.get().getString(R.string.home_downloading)
                )
            }
        } else {
            // Subscribers always pass, while others pass only while the count is 0. For example, a
            // count of 0 lets this download through, and the increment below raises it to 1, so
            // the next new file takes the else branch.
            if (UserPrefs.instance.isSubsUser2() || AppPrefs.instance.getLimitDownloadCount2() < 1) {
                val newTask = DownloadTask(
                    fileId,
                    item.videoUrl,
                    fileName,
                    item.avatarUrl,
                    "${adapter.downloadDir}/$fileName.$extension"
                )
                repo.insertTask(newTask)
                // The enqueued task is the row read back by key, not newTask. If that read returns
                // null, nothing is enqueued, counted or logged.
                val task = repo.getTaskByKey(fileId)
                if (task != null) {
                    DownloadManager.enqueue(task)
                    k_2.o(
                        4,
                        AppContext.get().getString(R.string.home_downloading)
                    )
                    AppPrefs.instance.setLimitDownloadCount(AppPrefs.instance.getLimitDownloadCount2() + 1)
                    AnalyticsHelper.logStringEvent("Click_event", "download_c")
                }
            } else {
                val popupViewObj = adapter.lazyDownloader.value
                val popupView = popupViewObj as BasePopupView?
                if (popupView != null) {
                    popupView.p()
                }
                AnalyticsHelper.logStringEvent("Click_event", "download_c_limited")
            }
        }
    }
}
