// Stand-in for RxHttp (not served): downloading a request's body to a file with OkHttp. With append,
// an existing file is continued from its length with a Range request (a server that ignores the range
// gets the file rewritten from the start). onProgress hears the progress about every 200 ms and at the
// end; the flow then emits the file's path. An HTTP error status fails the flow with an IOException, and
// cancelling the collecting coroutine, or the call (ApiConfig.cancel), stops the download.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun RxHttp.toDownloadFlow(destPath: String, append: Boolean = false): DownloadFlow =
    DownloadFlow(this, destPath, append)

class DownloadFlow internal constructor(
    private val http: RxHttp,
    private val destPath: String,
    private val append: Boolean,
) {
    fun onProgress(progress: suspend (Progress) -> Unit): Flow<String> = flow {
        emit(download(progress))
    }

    private suspend fun download(progress: suspend (Progress) -> Unit): String = withContext(Dispatchers.IO) {
        val file = File(destPath)
        file.parentFile?.mkdirs()
        val offset = if (append && file.exists()) file.length() else 0L
        val builder = http.buildRequest().newBuilder()
        if (offset > 0) builder.header("Range", "bytes=$offset-")
        val call = RxHttp.client.newCall(builder.build())
        val cancelHandle = coroutineContext[Job]?.invokeOnCompletion { if (it != null) call.cancel() }
        val bodyRead = CountDownLatch(1)
        try {
            call.await(bodyRead).use { response ->
                // 416: the range starts at the end, so the file is already complete.
                if (offset > 0 && response.code == 416) {
                    progress(Progress(offset, offset, 0))
                    return@withContext destPath
                }
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${http.url}")
                val resumed = offset > 0 && response.code == 206
                var done = if (resumed) offset else 0L
                val body = response.body ?: throw IOException("No body for ${http.url}")
                val length = body.contentLength()
                val total = if (length >= 0) done + length else -1L
                var markTime = System.currentTimeMillis()
                var markBytes = done
                var speed = 0L
                FileOutputStream(file, resumed).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            coroutineContext.ensureActive()
                            val now = System.currentTimeMillis()
                            if (now - markTime >= 200) {
                                speed = (done - markBytes) * 1000 / (now - markTime)
                                markTime = now
                                markBytes = done
                                progress(Progress(done, total, speed))
                            }
                        }
                    }
                }
                progress(Progress(done, if (total >= 0) total else done, speed))
            }
        } finally {
            bodyRead.countDown()
            cancelHandle?.dispose()
        }
        destPath
    }

    /**
     * Enqueues the call and gives its response. The call stays among the dispatcher's running calls
     * (where ApiConfig.cancel finds it) until [bodyRead] opens, once the body has been read.
     */
    private suspend fun Call.await(bodyRead: CountDownLatch): Response = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

            override fun onResponse(call: Call, response: Response) {
                cont.resume(response)
                bodyRead.await()
            }
        })
    }
}
