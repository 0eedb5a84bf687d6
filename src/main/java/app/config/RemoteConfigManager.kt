package app.config

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configcache.ConfigParamHandler

/**
 * The app's remote config: the splash fetches and activates it once at start. The fetch asks the
 * remote config server (ConfigFetcher); the values activated are the ones it answers.
 */
object RemoteConfigManager {
    private val cache = ConfigCache()
    private val fetcher = ConfigFetcher(cache)

    /** The values activated by the last fetchAndActivate (empty until one completes with values). */
    @Volatile
    var activeValues: Map<String, String> = emptyMap()
        private set

    /** The activated values and the defaults the values are read from. */
    val paramHandler = ConfigParams(ConfigCache(), ConfigCache())

    /** The shared config instance. */
    @JvmStatic
    fun getConfig(): RemoteConfigManager = this

    /**
     * Fetches the values and activates them; the task's result is true when values were
     * activated. minimumFetchIntervalSeconds is the fetch's cache age (12 hours).
     */
    fun fetchAndActivate(): Task<Boolean> =
        fetcher.continueFetch(Tasks.forResult(null), 12 * 60 * 60L, null).continueWith { fetched ->
            val snapshot = fetched.result ?: return@continueWith false
            activeValues = snapshot.values
            synchronized(paramHandler.activeCache) { paramHandler.activeCache.cachedTask = Tasks.forResult(snapshot) }
            true
        }

    /** The activated value of key (listeners are told), else its default, else "". */
    fun stringValue(key: String): String {
        ConfigParamHandler.stringOf(paramHandler.activeCache, key)?.let {
            paramHandler.notifyListeners(key, ConfigParamHandler.snapshotOf(paramHandler.activeCache))
            return it
        }
        return ConfigParamHandler.stringOf(paramHandler.defaultCache, key) ?: ""
    }

    /** The same as a whole number: a value that is not one is passed over, and 0 when none is. */
    fun longValue(key: String): Long {
        ConfigParamHandler.stringOf(paramHandler.activeCache, key)?.trim()?.toLongOrNull()?.let {
            paramHandler.notifyListeners(key, ConfigParamHandler.snapshotOf(paramHandler.activeCache))
            return it
        }
        return ConfigParamHandler.stringOf(paramHandler.defaultCache, key)?.trim()?.toLongOrNull() ?: 0L
    }
}
