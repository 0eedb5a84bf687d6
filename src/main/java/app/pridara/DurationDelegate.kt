package app.pridara

import app.model.ObservableProperty
import kotlin.reflect.KProperty as PrefProperty

class DurationDelegate(initial: Any, kind: Int) : ObservableProperty<Any>(initial, kind) {

    /**
     * Both values must be Numbers, or the casts throw.
     */
    override fun onChanged(property: PrefProperty<*>, oldValue: Any, newValue: Any) {
        val new = (newValue as Number).toLong()
        val old = (oldValue as Number).toLong()
    }
}
