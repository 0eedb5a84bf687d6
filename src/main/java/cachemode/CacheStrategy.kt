package cachemode

/**
 * The cache mode a CacheInterceptor applies: the app's CacheMode under the name the interceptor reads.
 */
typealias CacheStrategy = app.cache.CacheMode
