// Stand-in for the Net library (not served): the request types Get (query) and Post (body) hand to
// their blocks. They are interfaces over an OkHttp Request.Builder and HttpUrl.Builder so that the
// app's own request classes (which keep those builders) can be the objects Get/Post create
// (NetConfig.urlRequest/bodyRequest); DefaultUrlRequest/DefaultBodyRequest serve when none is set.
// execute() runs the call on the request's client and converts the answer with NetConfig.converter.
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
import okhttp3.OkHttpClient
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

/** Extra request state kept as tags of the builder (so any implementation carries it). */
internal class ResultLog(val block: (Any?) -> Any?)
internal class BodyOverride(val body: RequestBody)
internal class FormFields(val builder: FormBody.Builder = FormBody.Builder())

interface BaseRequest {
    val requestBuilder: Request.Builder
    var urlBuilder: HttpUrl.Builder
    val client: OkHttpClient

    /** [str] is an absolute URL or a path below NetConfig.host. */
    fun setUrl(str: String?)
    fun setTag(obj: Any?)
    fun addHeader(name: String, value: String)
    fun buildRequest(): Request

    fun setPath(path: String?) = setUrl(path)

    fun setQuery(name: String, value: Any?) {
        if (value != null) urlBuilder.setQueryParameter(name, value.toString())
    }

    fun param(name: String, value: Any?)

    /** [block] turns the converted result into a line that is logged when the request succeeds. */
    fun setLambdaTag(block: (Any?) -> Any?) {
        requestBuilder.tag(ResultLog::class.java, ResultLog(block))
    }

    /** Runs the request (cancelled with the coroutine) and converts the response to [type]. */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun execute(type: KType): Any? {
        var request = buildRequest()
        request.tag(BodyOverride::class.java)?.let { request = request.newBuilder().method(request.method, it.body).build() }
        val call = client.newCall(request)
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
        request.tag(ResultLog::class.java)?.let { Log.d("Net", it.block(result).toString()) }
        return result
    }
}

/** GET request: parameters go into the query. */
interface UrlRequest : BaseRequest {
    override fun param(name: String, value: Any?) = setQuery(name, value)
}

/** POST request: a JSON or string body when set, the form fields (param) otherwise. */
interface BodyRequest : BaseRequest {
    override fun param(name: String, value: Any?) {
        if (value == null) return
        val fields = requestBuilder.formFields() ?: FormFields().also { requestBuilder.tag(FormFields::class.java, it) }
        fields.builder.add(name, value.toString())
        setRequestBody(fields.builder.build())
    }

    /** JSON object body made of [body] pairs. */
    fun json(vararg body: Pair<String, Any?>) = setRequestBody(JSONObject(body.toMap()).toString().toRequestBody(JSON))

    /** JSON body given as text. */
    fun json(body: String?) = setRequestBody((body ?: "").toRequestBody(JSON))

    fun json(body: Map<String, Any?>?) = setRequestBody(JSONObject(body ?: emptyMap<String, Any?>()).toString().toRequestBody(JSON))

    /** The body sent, in place of what buildRequest() puts in. */
    fun setRequestBody(body: RequestBody) {
        requestBuilder.tag(BodyOverride::class.java, BodyOverride(body))
    }

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

private fun Request.Builder.formFields(): FormFields? = okhttp3.OkHttpUtils.tags(this)[FormFields::class.java] as? FormFields

/** The request kept by the stand-in's own classes: builders, client, URL resolution. */
abstract class DefaultRequest(private val method: String) : BaseRequest {
    override val requestBuilder: Request.Builder = Request.Builder()
    override var urlBuilder: HttpUrl.Builder = HttpUrl.Builder()
    override val client: OkHttpClient = NetConfig.okHttpClient

    override fun setUrl(str: String?) {
        val url = str?.toHttpUrlOrNull()
        urlBuilder = url?.newBuilder() ?: try {
            (NetConfig.host + str).toHttpUrl().newBuilder()
        } catch (e: Throwable) {
            throw URLParseException(NetConfig.host + str, e)
        }
    }

    override fun setTag(obj: Any?) {
        requestBuilder.tag(obj)
    }

    override fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }

    override fun buildRequest(): Request = requestBuilder
        .method(method, if (method == "GET") null else FormBody.Builder().build())
        .url(urlBuilder.build()).build()
}

open class DefaultUrlRequest : DefaultRequest("GET"), UrlRequest

open class DefaultBodyRequest : DefaultRequest("POST"), BodyRequest
