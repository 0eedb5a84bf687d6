/*
 * Click callback that dismisses the bottom popup it was built with and ignores the clicked view.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx

/** 通用的弹窗 Dismiss 点击事件 */
internal class DialogDismissClickAction(private val dialogEpisode: BottomPopupViewEx) : (View) -> Unit {
    override fun invoke(v: View) {
        dialogEpisode.dismiss()
    }
}
