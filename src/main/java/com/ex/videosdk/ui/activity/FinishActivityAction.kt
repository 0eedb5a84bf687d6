/*
 * Finishes the detail activity when invoked as a no-argument callback.
 */
package com.ex.videosdk.ui.activity

internal class FinishActivityAction(private val activity: VideoDetailListNewActivity) : Function0<Unit> {
    // 职责：关闭当前活动。
    override fun invoke() {
        activity.finish()
    }
}
