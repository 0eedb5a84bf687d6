/*
 * Forwards each transfer progress update to a PlayerTabView as a percentage, logging the call site
 * every time.
 */
package app.player2

import app.progress.ProgressListener as ProgressCallback
import app.log.ResponseLogger
import app.progress.TransferProgress

class DownloadProgressListener(
        private val downloadTab: PlayerTabView,
) :
    ProgressCallback() {
    override fun onProgress(p: TransferProgress) {
        p.percent()
        ResponseLogger.traceCallSiteDefault()
        downloadTab.setProgress(p.percent())
    }
}
