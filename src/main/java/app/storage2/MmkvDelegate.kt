package app.storage2

import app.annotation.MmkvStoreAnnotation
import app.delegate.PropertyDelegate
import app.function.ZeroArgSupplier
import app.reflect.PrefProperty
import app.serialization.BuiltinSerializers
import app.storage.Storage
import com.applovin.impl.communicator.a_2
import com.applovin.impl.f8_2
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Decodes the value once per key and caches it. Reads run under this delegate's lock, while writes
 * replace the cache at once and persist in the background.
 */
internal class MmkvDelegate<T>(
    private val owner: T,
    private val valueType: Class<*>,
    private val keyProvider: ZeroArgSupplier<String?>,
) : PropertyDelegate, f8_2.Writer {
    private var lastKey: String? = null

    /**
     * Once an owner without the store annotation is seen, this stays false and every later open
     * uses the default store.
     */
    private var useAnnotations = true
    @Volatile
    private var cachedValue: Any? = null

    private fun openStore(owner: Any): MMKV {
        if (useAnnotations) {
            val annotation = owner.javaClass.getAnnotation(MmkvStoreAnnotation::class.java)
            if (annotation == null) {
                // Owner class has no store annotation: use the default store from now on.
                useAnnotations = false
                return Storage.defaultMmkv
            }
            return Storage.codec.openMmkv(
                annotation.mmapID, annotation.mode,
                annotation.cryptKey?.takeIf { it.isNotEmpty() }
            )
        }
        return Storage.defaultMmkv
    }

    override fun getValue(thisRef: Any, property: PrefProperty): T {
        synchronized(this) {
            var key = keyProvider.invoke()
            if (key == null) {
                key = property.name
            }
            // Read from the store again when nothing is cached yet or the key changed.
            if (key != lastKey) {
                cachedValue = BuiltinSerializers.decode(openStore(thisRef), valueType, key, owner)
                lastKey = key
            }
            return cachedValue as T
        }
    }

    override fun setValue(thisRef: Any, property: PrefProperty, value: Any?) {
        // The cache is set before the background write, so a following read returns the new value
        // without waiting for it.
        val key: String
        synchronized(this) {
            key = keyProvider.invoke() ?: property.name
            lastKey = key
            cachedValue = value
        }
        // The write itself runs on the single background thread, under the key of this set.
        executor.execute(f8_2(this, thisRef, key, value, 12))
    }

    /** The background write setValue queues: the value goes to the store under the key it was set with. */
    override fun write(owner: Any, key: Any, value: Any?) {
        BuiltinSerializers.encode(openStore(owner), key as String to value)
    }

    companion object {
        /**
         * A single thread shared by all delegates, so writes are applied in the order they were
         * submitted.
         */
        private val executor: ExecutorService = Executors.newSingleThreadExecutor(a_2(1))
    }
}
