package app.cache

import okhttp3.internal.cache.DiskLruCache

/**
 * Keeps the OkHttp client's disk cache so cached responses can be read outside the client.
 */
class DiskCacheWrapper(val diskLruCache: DiskLruCache)
