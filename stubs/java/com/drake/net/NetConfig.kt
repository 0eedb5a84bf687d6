// Stand-in for the Net library (not served): the client, host and converter that Get/Post use.
// The app hands its configured OkHttpClient and converter over here.
package com.drake.net

import android.app.Application
import com.drake.net.exception.NetException
import com.drake.net.interceptor.d_2
import com.drake.net.request.BodyRequest
import com.drake.net.request.DefaultBodyRequest
import com.drake.net.request.DefaultUrlRequest
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import localserver.HostRedirect
import kotlinx.serialization.serializer
import okhttp3.OkHttpClient
import okhttp3.Response
import java.lang.reflect.Type

/** Turns a response into an object of the requested type. */
fun interface NetConverter {
    fun onConvert(succeed: Type, response: Response): Any?
}

object NetConfig {
    @JvmStatic
    var app: Application? = null

    /** prefix for request paths that are not absolute URLs */
    @JvmStatic
    var host: String = ""

    @JvmStatic
    var debug: Boolean = false

    /** Requests for the placeholder hosts go to the local server stand-in (localserver.HostRedirect). */
    @JvmStatic
    var okHttpClient: OkHttpClient = HostRedirect.install(OkHttpClient.Builder().addInterceptor(d_2.a).build())
        set(value) {
            field = HostRedirect.install(value)
        }

    @JvmStatic
    var converter: NetConverter = DefaultConverter

    /** Makes the request object a Get block receives; the app sets its own request class here. */
    @JvmStatic
    var urlRequest: () -> UrlRequest = { DefaultUrlRequest() }

    /** Makes the request object a Post block receives. */
    @JvmStatic
    var bodyRequest: () -> BodyRequest = { DefaultBodyRequest() }
}

/**
 * Default converter: non-2xx answers throw NetException; String, ByteArray and Response are given
 * as they are; other types are read from JSON (kotlinx.serialization when the type has a
 * serializer, Gson otherwise).
 */
object DefaultConverter : NetConverter {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }
    private val gson = Gson()

    override fun onConvert(succeed: Type, response: Response): Any? {
        if (!response.isSuccessful) throw NetException(response.request, "HTTP ${response.code} ${response.message}")
        when (succeed) {
            Response::class.java -> return response
            ByteArray::class.java -> return response.body?.bytes()
            Unit::class.java -> return Unit.also { response.close() }
        }
        val text = response.body?.string() ?: return null
        if (succeed == String::class.java) return text
        val serializer = runCatching { serializer(succeed) }.getOrNull()
        return if (serializer != null) json.decodeFromString(serializer, text) else gson.fromJson<Any?>(text, succeed)
    }
}
