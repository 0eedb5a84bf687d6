package app.util

/**
 * Builds lazily created values: the supplier runs on first read, once, under a lock.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
