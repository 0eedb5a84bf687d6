package app.cache

/**
 * How a request uses the response cache, set as a request tag.
 */
enum class CacheMode {
    /** Answer from the cache first, then request the network for a fresh copy. */
    READ_THEN_REQUEST,

    /** Answer from the cache only. */
    ONLY_CACHE,

    /** Answer from the network only. */
    ONLY_NETWORK,

    /** Answer from the cache; the network only when nothing is cached. */
    READ_CACHE_FAILED_REQUEST_NETWORK,

    /** Answer from the network; the cache only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE,
}
