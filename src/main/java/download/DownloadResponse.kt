package download

import app.net.AppContext
import app.progress.TransferProgress
import app.serialization.ProgressListeners
import okhttp3.Response
import task.DownloadConfig
import task.DownloadListener
import java.io.File

/**
 * Saves the response body as a file in the app's "downloads" folder, named from the response (the
 * converter's answer for a File result). The progress listeners added to the request
 * (BaseRequest.addProgressListener) hear the progress.
 */
fun Response.saveAsDownload(): File {
    val context = AppContext.context
    val dir = context.getExternalFilesDir("downloads") ?: File(context.filesDir, "downloads")
    val downloader = FileDownloader(DownloadConfig(dir))
    val listeners = request.tag(ProgressListeners::class.java)
    if (!listeners.isNullOrEmpty()) {
        downloader.listener = object : DownloadListener() {
            override fun onUpdate(current: Long, total: Long, speed: Long) {
                val progress = TransferProgress(current, total)
                listeners.forEach { it.onProgress(progress) }
            }
        }
    }
    return downloader.saveResponse(this) as File
}
