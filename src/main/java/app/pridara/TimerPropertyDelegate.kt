package app.pridara

import app.model.ObservableProperty
import kotlin.reflect.KProperty as PrefProperty

/**
 * The initial value depends on kind3: 1 for kind 2, 1.0 for kind 3, and false otherwise, including
 * kind 0.
 */
class TimerPropertyDelegate(val host: WithdrawalDayView, val kind3: Int) : ObservableProperty<Any>(
    when (kind3) {
        1 -> false
        2 -> 1
        3 -> 1.0
        else -> false
    },
    4
) {

    override fun onChanged(property: PrefProperty<*>, oldValue: Any, newValue: Any) {
        when (kind3) {
            0 -> {
                val new = newValue as Boolean
                val old = oldValue as Boolean
                host.binding.setSelectedDay(new)
            }
            1 -> {
                val new = newValue as Boolean
                val old = oldValue as Boolean
                host.binding.setReceived(new)
            }
            2 -> {
                val new = (newValue as Number).toInt()
                val old = (oldValue as Number).toInt()
                // A value of 3 shows as "Day3", with no space.
                app.pridara.currentDayTextOf(host).text = "Day$new"
            }
            else -> {
                val new = (newValue as Number).toDouble()
                val old = (oldValue as Number).toDouble()
                // The new amount is not passed along. This only triggers a refresh.
                host.refreshDollarAmount()
            }
        }
    }
}
