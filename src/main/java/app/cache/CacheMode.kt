package app.cache

/**
 * How a request uses the response cache, set as a request tag.
 */
enum class CacheMode {
    /** Answer from the cache first, then request the network for a fresh copy. */
    READ_THEN_REQUEST,
}
