// Stand-in for the Net library (not served): Get/Post build a request, run it through OkHttp on the
// IO dispatcher and give a Deferred of the response converted to T.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.typeOf

/** GET [path]; [block] adds query parameters, headers, tags. */
inline fun <reified T> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<T> {
    // a supervisor child of the caller: a failure reaches the caller through await() only
    val job = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + job) {
        val request = UrlRequest()
        request.setPath(path)
        request.method = "GET"
        request.setTag(tag)
        block?.invoke(request)
        @Suppress("UNCHECKED_CAST")
        request.execute(typeOf<T>()) as T
    }
    job.complete()
    return NetDeferred(deferred)
}

/** POST [path]; [block] sets the body (json/param), headers, tags. */
inline fun <reified T> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<T> {
    // a supervisor child of the caller: a failure reaches the caller through await() only
    val job = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + job) {
        val request = BodyRequest()
        request.setPath(path)
        request.method = "POST"
        request.setTag(tag)
        block?.invoke(request)
        @Suppress("UNCHECKED_CAST")
        request.execute(typeOf<T>()) as T
    }
    job.complete()
    return NetDeferred(deferred)
}
