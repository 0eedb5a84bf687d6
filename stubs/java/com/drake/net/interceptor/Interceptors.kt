// Stand-in for the Net library (not served): the OkHttp interceptors the app installs.
package com.drake.net.interceptor

import android.util.Log
import com.drake.net.exception.NetException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Logs every call: method, URL, status and duration. */
class a_2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d("Net", "${request.method} ${request.url} -> ${response.code} (${ms}ms)")
        return response
    }
}

object d_2 {
    /** Reports network failures of a call as NetException carrying the request. */
    @JvmField
    val a: Interceptor = Interceptor { chain ->
        try {
            chain.proceed(chain.request())
        } catch (e: NetException) {
            throw e
        } catch (e: IOException) {
            throw NetException(chain.request(), e.message, e)
        }
    }
}
