/*
 * Wraps WithdrawDailyActivity.switchDailyItem as an Int callback: invoking it refreshes the
 * progress UI for the new position, moves the adapter's selection there and redraws the previously
 * selected row.
 */
package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

class DailyItemSwitchFunction(activity: WithdrawDailyActivity) :
    FunctionReferenceImpl(
        1,
        activity,
        WithdrawDailyActivity::class.java,
        "switchDailyItem",
        "switchDailyItem(I)V",
        0
    ),
    Function1<Int, Any?> {
    override fun invoke(pos: Int) {
        val activity = receiver as WithdrawDailyActivity
        // Read before the selection is overwritten so the old row can be redrawn as unselected.
        val lastPos = activity.adapter.selectedPosition
        activity.updateProgressUi(pos)
        activity.adapter.selectedPosition = pos
        activity.adapter.notifyItemChanged(lastPos)
    }

}
