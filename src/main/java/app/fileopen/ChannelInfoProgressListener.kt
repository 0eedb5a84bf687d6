/*
 * Stops the activity's timer once channel-info loading reports 100 percent, but only when no
 * specific file is being opened.
 */
package app.fileopen

import app.progress.ProgressListener
import app.progress.TransferProgress as Progress

class ChannelInfoProgressListener(
    private val isSpecificRes: Boolean,
    private val activity: UserIndexActivity,
) : ProgressListener() {
    override fun onProgress(p: Progress) {
        // 非单独文件时，加载进度达到 100 则停止计时器
        if (!isSpecificRes && p.percent() == 100)
            activity.timerTask.stop()
    }
}
