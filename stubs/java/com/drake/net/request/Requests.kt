// Stand-in for the Net library (not served): request builders for Get (query) and Post (body);
// execute() runs the call on NetConfig.okHttpClient and converts the answer with NetConfig.converter.
package com.drake.net.request

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.URLParseException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KType
import kotlin.reflect.javaType

abstract class BaseRequest {
    var method: String = "GET"
    val okHttpRequest: Request.Builder = Request.Builder()
    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    private var resultLog: ((Any?) -> Any?)? = null

    /** [path] is an absolute URL or a path below NetConfig.host. */
    fun setPath(path: String?) {
        val url = path?.toHttpUrlOrNull()
        httpUrl = url?.newBuilder() ?: try {
            (NetConfig.host + path).toHttpUrl().newBuilder()
        } catch (e: Throwable) {
            throw URLParseException(NetConfig.host + path, e)
        }
    }

    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun setQuery(name: String, value: Any?) {
        if (value != null) httpUrl.setQueryParameter(name, value.toString())
    }

    /** [block] turns the converted result into a line that is logged when the request succeeds. */
    fun setLambdaTag(block: (Any?) -> Any?) {
        resultLog = block
    }

    abstract fun param(name: String, value: Any?)

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request = okHttpRequest.method(method, body()).url(httpUrl.build()).build()

    /** Runs the request (cancelled with the coroutine) and converts the response to [type]. */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(type: KType): Any? {
        val call = NetConfig.okHttpClient.newCall(buildRequest())
        val response = suspendCancellableCoroutine<Response> { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(if (e is NetException) e else NetException(call.request(), e.message, e))
                }

                override fun onResponse(call: Call, response: Response) {
                    cont.resume(response)
                }
            })
        }
        val result = try {
            response.use { NetConfig.converter.onConvert(type.javaType, it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
        resultLog?.let { Log.d("Net", it(result).toString()) }
        return result
    }
}

/** GET request: parameters go into the query. */
open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: Any?) = setQuery(name, value)
}

/** POST request: a JSON or string body when set, the form fields otherwise. */
open class BodyRequest : BaseRequest() {
    private val form = FormBody.Builder()
    private var content: RequestBody? = null

    override fun param(name: String, value: Any?) {
        if (value != null) form.add(name, value.toString())
    }

    /** JSON object body made of [body] pairs. */
    fun json(vararg body: Pair<String, Any?>) {
        content = JSONObject(body.toMap()).toString().toRequestBody(JSON)
    }

    /** JSON body given as text. */
    fun json(body: String?) {
        content = (body ?: "").toRequestBody(JSON)
    }

    fun json(body: Map<String, Any?>?) {
        content = JSONObject(body ?: emptyMap<String, Any?>()).toString().toRequestBody(JSON)
    }

    fun setBody(body: RequestBody?) {
        content = body
    }

    override fun body(): RequestBody = content ?: form.build()

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
