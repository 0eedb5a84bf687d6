package configcache

import app.config.ConfigCache
import app.config.ConfigSnapshot
import java.util.regex.Pattern

/**
 * Reads remote config values out of a config cache (the active or the default one): the snapshot
 * it holds, its keys, one value as text, and the patterns a value is read as true or false by.
 */
object ConfigParamHandler {
    @JvmField
    val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

    @JvmField
    val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

    /** The snapshot the cache holds, or null while none has been fetched (or the fetch failed). */
    @JvmStatic
    fun snapshotOf(cache: ConfigCache): ConfigSnapshot? = synchronized(cache) {
        cache.cachedTask?.takeIf { it.isComplete && it.isSuccessful }?.result
    }

    @JvmStatic
    fun keysOf(cache: ConfigCache): Set<String> = snapshotOf(cache)?.values?.keys ?: emptySet()

    @JvmStatic
    fun stringOf(cache: ConfigCache, key: String): String? = snapshotOf(cache)?.values?.get(key)
}
