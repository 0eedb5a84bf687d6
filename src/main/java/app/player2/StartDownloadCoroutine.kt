/*
 * Downloads a video URL to a file while the tab shows transfer progress, then announces the result
 * and clears the downloading flag. The flag and the tab's switch to progress views are set before
 * the request runs. The GET runs on Dispatchers.IO inside async with its own SupervisorJob as
 * parent, so it is detached from the calling scope's job. The request's converter turns the
 * response into a File, and progress reaches the tab through a DownloadProgressListener.
 */
package app.player2

import android.content.Context
import android.view.View
import app.net.AppContext
import app.log.ResponseLogger
import app.request.HttpMethod
import app.request.QueryRequest
import app.request.tagListener
import app.serialization.ConvertUtils
import app.settings.TaskProgressStore
import app.toast.ToastStyle
import app.util.QuickMsg
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.tooltip.a_2
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Suspends until the file is downloaded and converted. If await throws, isDownloading is cleared
 * and the tab leaves its progress view before the error is passed on.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.startDownload(
    context: Context,
    downloadTab: PlayerTabView,
    videoUrl: String
) {
    val startText = context.getString(R.string.start_download)
    a_2.c = ToastStyle(17, R.color.toast_info)
    QuickMsg.show(startText, 1)
    DownloadFlag.isDownloading = true
    // Only the download tab trades its icon and text for the progress bar and label.
    if (downloadTab.iconRes == R.drawable.ic_player_download) {
        downloadTab.iconView.visibility = View.GONE
        downloadTab.contentView.visibility = View.GONE
        downloadTab.progressBar.visibility = View.VISIBLE
        downloadTab.progressView.visibility = View.VISIBLE
    }
    val block: QueryRequest.() -> Unit = {
        addProgressListener(DownloadProgressListener(downloadTab))
    }
    // 在 IO 线程执行 GET 请求，并把响应转换为文件
    val deferred = async(Dispatchers.IO + SupervisorJob()) {
        // Throws straight away if the coroutine was cancelled before the request is built.
        coroutineContext.ensureActive()
        val request = QueryRequest()
        request.setUrl(videoUrl)
        request.setMethod(HttpMethod.GET)
        request.setCallback(coroutineContext[CoroutineExceptionHandler])
        request.setTag(null)
        block.invoke(request)
        AppContext.context
        request.requestBuilder.tagListener(typeOf<File>())
        val okRequest = request.buildRequest()
        // execute blocks until the response arrives, which is why this runs on the IO dispatcher.
        val response = request.client.newCall(okRequest).execute()
        // Cancellation and network errors pass through unchanged; any other converter failure is
        // wrapped in a ConvertException that carries the response.
        try {
            ConvertUtils.converterOf(response.request)
                .convert(typeOf<File>().javaType, response) as File
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
    val file = try {
        NetDeferred(deferred).await()
    } catch (e: Throwable) {
        DownloadFlag.isDownloading = false
        downloadTab.showDownloadState()
        throw e
    }
    file.absolutePath
    ResponseLogger.traceCallSite(12)
    k_2.m(context.getString(R.string.downloaded_album), true, true)
    // Counts downloads up to two: from 0 or 1 it goes up by one, and at 2 or more it stays as it
    // is.
    TaskProgressStore.downloadCount.takeIf { it < 2 }?.let {
        TaskProgressStore.downloadCount++
    }
    // The success path resets the flag and the tab in the same way as the failure path.
    DownloadFlag.isDownloading = false
    downloadTab.showDownloadState()
}
