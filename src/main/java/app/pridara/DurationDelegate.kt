package app.pridara

import app.model.ObservableProperty
import kotlin.reflect.KProperty as PrefProperty

class DurationDelegate(initial: Any, kind: Int) : ObservableProperty<Any>(initial, kind) {

    /**
     * Both values must be Numbers, or the casts throw.
     */
    // Typed reads and writes for the WithdrawalDayView properties delegated here.
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: WithdrawalDayView, property: PrefProperty<*>): T = value as T

    operator fun setValue(thisRef: WithdrawalDayView, property: PrefProperty<*>, newValue: Any?) =
        super.setValue(thisRef, property, newValue)

    override fun onChanged(oldValue: Any?, property: PrefProperty<*>, newValue: Any?) {
        val new = (newValue as Number).toLong()
        val old = (oldValue as Number).toLong()
    }
}
