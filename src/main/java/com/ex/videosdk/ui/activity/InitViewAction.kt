/*
 * Runs the detail activity's view setup when invoked as a no-argument callback.
 */
package com.ex.videosdk.ui.activity

internal class InitViewAction(private val activity: VideoDetailListNewActivity) : Function0<Unit> {
    // 职责：初始化视图。
    override fun invoke() {
        activity.doInitView()
    }
}
