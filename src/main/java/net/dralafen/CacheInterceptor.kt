/*
 * Applies a CacheStrategy to OkHttp calls. Only ONLY_NETWORK returns the network response;
 * ONLY_CACHE and READ_CACHE_FAILED_REQUEST_NETWORK throw ClassCastException before any request is
 * sent, and any other strategy ends in an exception once the call returns or fails. The lazily
 * created value is read before each such throw.
 */
package net.dralafen

import cacheconfig.RequestCache
import cachemode.CacheStrategy
import com.norletor.video.shorts.dialog.DependencyFactory
import app.util.LazyFactory
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存策略处理器
 */
class CacheInterceptor(private val cacheStrategy: RequestCache) : Interceptor {

    private val lazyCache = LazyFactory.create(DependencyFactory(25))

    fun matchesAnyStrategy(vararg strategies: CacheStrategy): Boolean {
        val current = cacheStrategy.strategy
        for (strategy in strategies) {
            if (strategy == current) {
                return true
            }
        }
        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        if (matchesAnyStrategy(CacheStrategy.ONLY_CACHE, CacheStrategy.READ_CACHE_FAILED_REQUEST_NETWORK)) {
            // 缓存对象与所需类型不符，访问缓存总是以类型转换错误结束
            lazyCache.value
            throw ClassCastException()
        }

        // The throw inside this try is caught below: with REQUEST_NETWORK_FAILED_READ_CACHE a new
        // ClassCastException replaces it, and otherwise it is rethrown as is.
        try {
            val response = chain.proceed(request)
            if (!matchesAnyStrategy(CacheStrategy.ONLY_NETWORK)) {
                // Closes the response before throwing so its connection is not left open.
                response.close()
                lazyCache.value
                throw ClassCastException()
            }
            return response
        } catch (t: Throwable) {
            if (matchesAnyStrategy(CacheStrategy.REQUEST_NETWORK_FAILED_READ_CACHE)) {
                lazyCache.value
                throw ClassCastException()
            }
            throw t
        }
    }

}
