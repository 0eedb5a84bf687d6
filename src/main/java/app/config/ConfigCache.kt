package app.config

import com.google.android.gms.tasks.Task

/**
 * The last remote config snapshot, as a completed task; callers swap it under this object's lock.
 */
class ConfigCache {
    var cachedTask: Task<ConfigSnapshot?>? = null
}
