package app.cache

import android.app.Activity
import kotlin.reflect.KProperty

/**
 * Read-only property delegate for an activity: the value is computed once, on first read, from
 * the activity and the property (typically an intent extra keyed by the property name), then kept
 * for later reads. The property's declared type picks the result type; without one it is the
 * type the reader returns.
 */
class LazyDiskCache<V>(private val reader: (Activity?, KProperty<*>) -> V) {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    operator fun <T : V> getValue(thisRef: Activity?, property: KProperty<*>): T {
        if (value === UNSET) {
            value = reader(thisRef, property)
        }
        return value as T
    }

    private object UNSET
}
