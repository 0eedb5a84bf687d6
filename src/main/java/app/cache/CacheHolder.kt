package app.cache

/**
 * The shared holder of the app's cache state, created on first access.
 */
class CacheHolder private constructor() {
    companion object {
        @JvmStatic
        val instance: CacheHolder by lazy { CacheHolder() }
    }
}
