/*
 * Starts a download for the popup's file unless a task already exists for its id, or a
 * non-subscriber has used up the download allowance. It checks the repository and the limit, then
 * builds a save path in the popup's download directory. It inserts a task, reads it back by the
 * same key, enqueues that copy and raises the stored download count.
 */
package com.norletor.video.shorts.dialog

import android.os.SystemClock
import android.view.View
import com.norletor.video.shorts.R
import app.download.DownloadManager
import app.db.entity.DownloadTask
import app.image.buildPlayUrl
import app.settings.AppPrefs
import app.settings.UserPrefs
import java.io.File

internal class DownloadFileTask(
    private val popup: FileMorePopup,
    private val view: View
) {

    suspend fun run() {
        val t = popup.data
        val downloadRepository = popup.downloadRepo

        // 检查是否已下载
        val download = downloadRepository.getTaskByKey(t.fileId)

        // Any existing task for this id ends the run. Status 4 shows the downloaded text and every
        // other status shows the downloading text.
        if (download != null) {
            if (download.status == 4) {
                com.facebook.appevents.k_2.o(4, view.context.getString(R.string.t_downloaded))
            } else {
                com.facebook.appevents.k_2.o(4, view.context.getString(R.string.t_downloading))
            }
            return
        }

        // 检查下载限制
        if (!UserPrefs.instance.isSubsUser2) {
            // Subscribers skip the limit. Other users are stopped once the stored count reaches 1.
            if (AppPrefs.instance.limitDownloadCount2 >= 1) {
                popup.unlimitedDownTipsDialog?.let {
                    it.p()
                }
                return
            }
        }

        // 创建下载任务
        val fileName = t.fileMeta.fileName ?: SystemClock.elapsedRealtime().toString()
        val fileType = t.fileMeta.extension ?: "mp4"
        val thumbName = t.fileMeta.filePath ?: ""
        val savePath = "${popup.downloadDir}/${pathComponent(fileName)}.${pathComponent(fileType)}"

        val task = DownloadTask(
            t.fileId,
            buildPlayUrl(t),
            fileName,
            thumbName,
            savePath
        )

        downloadRepository.insertTask(task)

        // The enqueued task is the one read back from the repository. If that lookup returns null,
        // nothing is enqueued and the count is unchanged.
        val tk = downloadRepository.getTaskByKey(t.fileId)
        if (tk != null) {
            DownloadManager.enqueue(tk)
            com.facebook.appevents.k_2.o(4, view.context.getString(R.string.t_downloading))

            // 更新下载计数
            with(AppPrefs.instance) {
                limitDownloadCount = limitDownloadCount2 + 1
            }
        }
    }

    /**
     * Keeps only the last path segment, so "a/b" becomes "b" and a name cannot add directories to
     * the save path.
     */
    private fun pathComponent(value: String): String = File(value).name
}
