/*
 * Stops the activity's timer when the tracked transfer reaches 100 percent, whatever kind of
 * request it follows.
 */
package app.fileopen

import app.progress.ProgressListener
import app.progress.TransferProgress as Progress

class StopTimerOnFinish(private val activity: UserIndexActivity) : ProgressListener() {
    override fun onProgress(p: Progress) {
        // 加载进度达到 100 时停止计时器
        if (p.percent() == 100)
            activity.timerTask.stop()
    }
}
