/*
 * Dismisses the speed popup held in a shared reference, reading it at click time, and does nothing
 * while it is null.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import kotlin.jvm.internal.Ref

/** 倍速弹窗关闭动作 */
internal class FastGoDismissAction(
    private val dialogFastGo: Ref.ObjectRef<BottomPopupViewEx?>
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialogFastGo.element?.dismiss()
    }
}
