/*
 * Adds a body to the base request. An explicit string or JSON body set beforehand wins. Otherwise
 * the collected form fields are sent as a plain form, or copied into the multipart body when
 * multipart parts exist. The method defaults to POST and is kept in method2, which setMethod
 * writes and buildRequest reads.
 */
package app.request

import app.network.ResponseConverter
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.LinkedHashMap

class BodyRequest : BaseRequest(), com.drake.net.request.BodyRequest {
    var method2: HttpMethod
    var body: RequestBody? = null
    val mediaType: MediaType
    val multipartBuilder = MultipartBody.Builder()
    val formBuilder = FormBody.Builder()

    init {
        this.method2 = HttpMethod.POST
        this.mediaType = MediaTypes.FORM
    }

    override fun setMethod(method: HttpMethod) {
        method2 = method
    }

    override fun buildRequest(): Request {
        val multipartBuilder = this.multipartBuilder
        val current = body
        val requestBody = current ?: formBuilder
            .build()
            .run {
                // multipart only when parts were added, otherwise the plain form body
                try {
                    // build() throws IllegalStateException when no part was added, and that
                    // exception is what sends an empty multipart builder to the form body.
                    multipartBuilder.build()
                    repeat(
                        size
                    ) {
                        multipartBuilder.addFormDataPart(name(it), value(it))
                    }
                    multipartBuilder
                        .setType(this@BodyRequest.mediaType)
                        .build()

                } catch (e: IllegalStateException) {
                    this@run
                }
            }
        return this.requestBuilder.method(this.method2.name, requestBody)
            .url(this.urlBuilder.build())
            .tag(ResponseConverter::class.java, this.converter)
            .build()

    }

    fun setStringBody(str: String?) {
        // A null string throws NullPointerException.
        this.body = str!!.toRequestBody(MediaTypes.JSON)
    }


    fun setJsonBody(vararg pairs: Pair<Any?, Any?>) {
        // With more than one pair, a LinkedHashMap keeps JSON keys in argument order and a
        // repeated key keeps its last value. For example, ("a" to 1, "b" to "x") gives
        // {"a":1,"b":"x"}.
        val map: Map<*, *> = when (pairs.size) {
            0 -> emptyMap<Any?, Any?>()
            1 -> mapOf(pairs[0])
            else -> {
                val linked = LinkedHashMap<Any?, Any?>(pairs.size)
                linked.putAll(pairs)
                linked
            }
        }
        val json = JSONObject(map).toString()
        body = json.toRequestBody(MediaTypes.JSON)
    }
}
