package app.config

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Fetches remote config values into the cache. There is no remote config backend in this build, so a
 * fetch completes with the snapshot the cache holds (null when it holds none).
 */
class ConfigFetcher(private val cache: ConfigCache) {

    /**
     * Runs once the cached values have been read (task); minimumFetchIntervalSeconds and
     * customHeaders are what a backend request would be made with.
     */
    fun continueFetch(task: Task<*>, minimumFetchIntervalSeconds: Long, customHeaders: Map<*, *>?): Task<ConfigSnapshot?> {
        synchronized(cache) {
            return cache.cachedTask ?: Tasks.forResult(null)
        }
    }
}
