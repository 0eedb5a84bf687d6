/*
 * Runnable that opens a URL through the proxy cache and reads the response into a reused buffer,
 * keeping none of it, until about 2 MB have been read or it is cancelled. start uses running to
 * avoid a second submission, and run clears running and cancelled when it ends. A URL whose
 * download threw goes into the shared failedUrls list, and every later task for it is skipped.
 */
package app.media

import app.log.ResponseLogger
import app.proxy.VideoProxyCache
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService

/**
 * 只下载2M数据
 */
class CacheDownloadTask : Runnable {
    var url: String = ""
        set(value) {
            field = value
        }
    var proxyCache: VideoProxyCache? = null
    @Volatile
    var cancelled: Boolean = false
    @Volatile
    var running: Boolean = false
    /**
     * MediaProxyManager stores the page position here, not a retry count, and compares it to
     * decide which tasks to cancel or restart.
     */
    var attempts: Int = 0

    companion object {
        /**
         * Shared by all instances and only ever added to here, so a URL that failed stays skipped
         * for the life of the process.
         */
        val failedUrls = mutableListOf<String>()
    }

    fun start(executorService: ExecutorService) {
        // running is set before submit, so a second start while the task is queued or running is
        // ignored.
        if (running) {
            return
        }
        running = true
        executorService.submit(this)
    }

    override fun run() {
        if (!cancelled && !failedUrls.contains(url)) {
            ResponseLogger.traceCallSiteDefault()
            var connection: HttpURLConnection? = null
            try {
                // With no proxyCache, newUrl is null and URL(null) throws, which puts this URL
                // into failedUrls.
                val newUrl = proxyCache?.getProxyUrl(url)
                connection = URL(newUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val input: InputStream = connection.inputStream
                val bis = input.buffered()
                val buffer = ByteArray(8192)
                var totalBytesRead = -1
                var bytesRead = -1
                while (bis.read(buffer).also { bytesRead = it } != -1) {
                    totalBytesRead += bytesRead
                    // Example: totalBytesRead starts at -1, so 256 full reads of 8192 bytes reach
                    // 2,097,151 and the loop stops on the 257th read.
                    if (cancelled || totalBytesRead >= 2 * 1024 * 1024) {
                        if (cancelled) {
                            ResponseLogger.traceCallSiteDefault()
                        } else {
                            ResponseLogger.traceCallSiteDefault()
                        }
                        break // 达到2M后停止下载
                    }
                }
            } catch (e: Exception) {
                ResponseLogger.traceCallSiteDefault()
                failedUrls.add(url)
            } finally {
                connection?.disconnect()
                ResponseLogger.traceCallSiteDefault()
            }
        }
        // Reset after every run, including skipped or failed ones, so the task can be started
        // again and an old cancel does not stop its next run.
        running = false
        cancelled = false
    }
}
