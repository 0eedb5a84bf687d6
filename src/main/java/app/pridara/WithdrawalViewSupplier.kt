package app.pridara

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The lazily found parts of a WithdrawalDayView: kind 0 the coroutine scope of the screen it is
 * shown in, 1 the limit bubble, 2 the day label, 3 the dollar amount label.
 */
class WithdrawalViewSupplier<T>(private val view: WithdrawalDayView, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> (view.lifecycleOwner as LifecycleOwner).lifecycleScope
        1 -> view.binding.limitBubble
        2 -> view.binding.currentDayText
        else -> view.binding.dollarAmount
    } as T
}
