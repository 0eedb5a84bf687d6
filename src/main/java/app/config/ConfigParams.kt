package app.config

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The remote config's two caches: the activated values and the in-app defaults. Every read that
 * uses an activated value tells the listeners the key and the snapshot it came from.
 */
class ConfigParams(val activeCache: ConfigCache, val defaultCache: ConfigCache) {
    private val listeners = CopyOnWriteArrayList<(String, ConfigSnapshot?) -> Unit>()

    fun addListener(listener: (String, ConfigSnapshot?) -> Unit) {
        listeners += listener
    }

    fun notifyListeners(key: String, snapshot: ConfigSnapshot?) {
        for (listener in listeners) listener(key, snapshot)
    }
}
