/*
 * Accumulates an OkHttp request piece by piece. Setters add headers and typed tags to one shared
 * Request.Builder and replace the URL builder. buildRequest then applies the HTTP method, the URL
 * and the response converter tag in one step. The converter and client are taken from AppContext
 * when the object is created, and the method defaults to GET.
 */
package app.request

import app.net.AppContext
import app.network.ResponseConverter
import app.progress.ProgressListener
import app.scope.Task2
import app.serialization.CacheDuration
import app.serialization.ProgressListeners
import app.serialization.RequestGroup
import com.drake.net.exception.URLParseException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.OkHttpUtils
import okhttp3.Request
import java.util.concurrent.TimeUnit

abstract class BaseRequest {
    val converter: ResponseConverter
    val client: OkHttpClient

    @JvmField
    var method: HttpMethod
    val requestBuilder: Request.Builder
    var urlBuilder: HttpUrl.Builder

    init {
        converter = AppContext.converter
        this.urlBuilder = HttpUrl.Builder()
        this.method = HttpMethod.GET
        this.requestBuilder = Request.Builder()
        this.client = AppContext.okHttpClient
    }

    fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }

    fun setTag(obj: Any?) {
        requestBuilder.tag(obj)
    }

    fun setCallback(task: Task2?) {
        // A null task removes any RequestGroup tag set earlier, since OkHttp drops a tag that is
        // assigned null.
        requestBuilder.tag(RequestGroup::class.java, if (task != null) RequestGroup(task) else null)
    }

    fun addProgressListener(progressListener: ProgressListener) {
        // The first call creates and tags one ProgressListeners holder, and later calls append to
        // that same holder.
        val tags = OkHttpUtils.tags(requestBuilder)
        var listeners = tags[ProgressListeners::class.java] as? ProgressListeners
        if (listeners == null) {
            listeners = ProgressListeners()
            requestBuilder.tag(ProgressListeners::class.java, listeners)
        }
        listeners.add(progressListener)
    }

    open fun setMethod(method: HttpMethod) {
        this.method = method
    }


    /**
     * Sends no body. OkHttp accepts that for GET but rejects it for methods that require a body,
     * such as POST.
     */
    open fun buildRequest(): Request {
        return requestBuilder.method(
            this.method.name,
            null
        )
            .url(this.urlBuilder.build())
            .tag(ResponseConverter::class.java, this.converter)
            .build()
    }

    fun setUrl(str: String?) {
        val url = str?.toHttpUrlOrNull()
        if (url == null) {
            // not an absolute URL: resolve it against the configured host
            try {
                urlBuilder = (AppContext.host + str).toHttpUrl().newBuilder()
                return
            } catch (e: Throwable) {
                // Any parse failure of the combined host and path surfaces as URLParseException
                // carrying that combined string.
                throw URLParseException(AppContext.host + str, e)
            }
        }
        urlBuilder = url.newBuilder()
    }

    fun cacheForHours(hours: Long) {
        // Stored in milliseconds, so 2 hours becomes 7,200,000.
        requestBuilder.tag(CacheDuration::class.java, CacheDuration(TimeUnit.HOURS.toMillis(hours)))
    }
}
