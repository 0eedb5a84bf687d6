/*
 * Builds one of two dialogs for the withdraw activity on each invoke, choosing by kind and reading
 * its text from the activity's resources.
 */
package app.core

import android.content.Context
import app.ui.DialogFactory
import com.norletor.video.shorts.R

/** DialogFactory 弹窗创建：
 *  0 = 加载弹窗
 *  1 = 无广告错误弹窗（R.drawable.ic_net_err） */
internal class DialogViewFactory(private val kind: Int, private val ctx: WithdrawDailyActivity) : () -> Any {
    /**
     * Any kind other than 0, such as 2 or -1, falls to the tip dialog, not only 1.
     */
    override fun invoke() = when (kind) {
        0 -> DialogFactory.createLoadingPopup(ctx, ctx.getString(com.norletor.video.shorts.R.string.srl_footer_loading), false)
        else -> DialogFactory.createTipDialog(ctx, ctx.getString(com.norletor.video.shorts.R.string.no_ad), R.drawable.ic_net_err)
    }
}
