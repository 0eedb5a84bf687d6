// Stand-in for RxHttp (not served): a GET request built on OkHttp. The tag goes on the OkHttp request.
// See rxhttp.toDownloadFlow for the download.
package rxhttp.wrapper.param

import okhttp3.OkHttpClient
import okhttp3.Request

class RxHttp private constructor(val url: String) {
    internal var tag: Any? = null
        private set

    fun tag(tag: Any?): RxHttp {
        this.tag = tag
        return this
    }

    internal fun buildRequest(): Request {
        val builder = Request.Builder().url(url).get()
        tag?.let { builder.tag(Any::class.java, it) }
        return builder.build()
    }

    companion object {
        internal val client: OkHttpClient by lazy { localserver.HostRedirect.install(OkHttpClient()) }

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(url)
    }
}
