/*
 * Called from the catch step of DownloadManager's download flow, it logs the task's file name with
 * the error and sets a status by error type. It emits nothing, so the flow ends without a path and
 * status 4 is not set.
 */
package app.download

import app.db.entity.DownloadTask
import app.log.ResponseLogger
import kotlinx.coroutines.flow.FlowCollector
import java.io.EOFException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

internal class TaskErrorCoroutine(
    private val task: DownloadTask
) {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        ResponseLogger.logDebug("${task.fileName} $e")
        // Timeouts, handshake and EOF errors get status 5, any other error status 3
        task.status = when (e) {
            is SocketTimeoutException, is SSLHandshakeException, is EOFException -> 5
            else -> 3
        }
    }
}
