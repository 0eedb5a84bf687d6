package app.settings

import androidx.lifecycle.MutableLiveData
import app.storage2.MmkvDelegate
import kotlin.reflect.KProperty

/*
 * The short forms the settings objects use for their persisted values; each stores under the
 * property name through MmkvDelegate, like the `by MmkvDelegate(default, type) { null }` lines.
 */

/** A persisted value. */
internal inline fun <reified T : Any> serialize(default: T): MmkvDelegate<T> =
    MmkvDelegate(default, T::class.javaObjectType) { null }

/** A persisted value whose store entry is first read, and whose default is built, on first use. */
internal inline fun <reified T : Any> serializeLazy(noinline default: () -> T): LazyMmkvDelegate<T> =
    LazyMmkvDelegate(T::class.javaObjectType, default)

internal inline fun <reified T : Any> serializeLazy(default: T): LazyMmkvDelegate<T> =
    LazyMmkvDelegate(T::class.javaObjectType) { default }

/**
 * A persisted value held in a MutableLiveData: it starts with the stored value (or the default),
 * and every value set or posted on it is written back.
 */
internal inline fun <reified T : Any> serializeLive(default: T): LiveMmkvDelegate<T> =
    LiveMmkvDelegate(default, T::class.javaObjectType)

internal class LazyMmkvDelegate<T>(private val type: Class<*>, private val default: () -> T) {
    private val store by lazy { MmkvDelegate(default(), type) { null } }

    operator fun getValue(thisRef: Any, property: KProperty<*>): T = store.getValue(thisRef, property)

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        store.setValue(thisRef, property, value)
    }
}

internal class LiveMmkvDelegate<T>(default: T, type: Class<*>) {
    private val store = MmkvDelegate(default, type) { null }

    @Volatile
    private var live: MutableLiveData<T?>? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<T?> =
        live ?: synchronized(this) {
            live ?: object : MutableLiveData<T?>(store.getValue(thisRef, property)) {
                // postValue ends here too, on the main thread.
                override fun setValue(value: T?) {
                    super.setValue(value)
                    store.setValue(thisRef, property, value)
                }
            }.also { live = it }
        }
}
