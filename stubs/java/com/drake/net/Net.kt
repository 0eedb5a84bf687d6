// Stand-in for the Net library (not served): Get/Post build a request, run it through OkHttp on the
// IO dispatcher and give a Deferred of the response converted to T.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** GET [path]; [block] adds query parameters, headers, tags. */
inline fun <reified T> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<T> = send(NetConfig.urlRequest(), path, tag, block, typeOf<T>())

/** POST [path]; [block] sets the body (json/param), headers, tags. */
inline fun <reified T> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<T> = send(NetConfig.bodyRequest(), path, tag, block, typeOf<T>())

/** Runs [request] (a GET or POST one as made by NetConfig) on the IO dispatcher and converts the response to [type]. */
@PublishedApi
internal fun <R : BaseRequest, T> CoroutineScope.send(
    request: R,
    path: String,
    tag: Any?,
    block: (R.() -> Unit)?,
    type: KType,
): Deferred<T> {
    // a supervisor child of the caller: a failure reaches the caller through await() only
    val job = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + job) {
        request.setPath(path)
        request.setTag(tag)
        block?.invoke(request)
        @Suppress("UNCHECKED_CAST")
        request.execute(type) as T
    }
    job.complete()
    return NetDeferred(deferred)
}
