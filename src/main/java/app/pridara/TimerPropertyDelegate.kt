/*
 * Observes day state of a WithdrawalDayView, and kind3 chooses the starting value and the
 * reaction. Kinds 0 and 1 are Booleans for the current day and the reached limit. Kind 2 is the
 * Int day number. Any other kind is a Double that refreshes the dollar amount.
 */
package app.pridara

import app.model.ObservableProperty
import kotlin.reflect.KProperty as PrefProperty

class TimerPropertyDelegate(val host: WithdrawalDayView, val kind3: Int) : ObservableProperty<Any>(
    when (kind3) {
        1 -> false
        2 -> 1
        3 -> 1.0
        else -> false
    },
    4
) {

    // Typed reads and writes for the WithdrawalDayView properties delegated here.
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: WithdrawalDayView, property: PrefProperty<*>): T = value as T

    operator fun setValue(thisRef: WithdrawalDayView, property: PrefProperty<*>, newValue: Any?) =
        super.setValue(thisRef, property, newValue)

    override fun onChanged(oldValue: Any?, property: PrefProperty<*>, newValue: Any?) {
        when (kind3) {
            0 -> {
                val new = newValue as Boolean
                val old = oldValue as Boolean
                host.binding.setCurrentDay(new)
            }
            1 -> {
                val new = newValue as Boolean
                val old = oldValue as Boolean
                host.binding.setLimitReached(new)
            }
            2 -> {
                val new = (newValue as Number).toInt()
                val old = (oldValue as Number).toInt()
                // A value of 3 is shown as "Day3", with no space.
                host.currentDayText.text = "Day$new"
            }
            else -> {
                val new = (newValue as Number).toDouble()
                val old = (oldValue as Number).toDouble()
                host.refreshDollarAmount()
            }
        }
    }
}
