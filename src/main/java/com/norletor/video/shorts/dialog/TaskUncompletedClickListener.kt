/*
 * The index picks the click action: 0 calls dialog.b(), 1 also switches MainActivity to tab 0, and
 * any other value calls showRewardAd.
 */
package com.norletor.video.shorts.dialog

import android.view.View
import app.core.MainActivity

internal class TaskUncompletedClickListener(
    private val dialog: TaskUncompletedDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {

            0 -> dialog.b()

            1 -> {
                // The cast requires the dialog's context to be a MainActivity.
                dialog.b()
                (dialog.context as MainActivity).selectTab(0)
            }

            else -> {
                TaskUncompletedDialog.showRewardAd(dialog)
            }
        }
    }
}
