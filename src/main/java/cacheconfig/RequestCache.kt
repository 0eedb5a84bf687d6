package cacheconfig

import cachemode.CacheStrategy

/**
 * The cache set-up a CacheInterceptor is made with: the mode it applies to every request.
 */
class RequestCache(var strategy: CacheStrategy)
