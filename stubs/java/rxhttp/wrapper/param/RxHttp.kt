// Stand-in for RxHttp (not served): a GET request built on OkHttp (the app's client, see client). The tag
// goes on the OkHttp request.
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
        private var appClient: OkHttpClient? = null
        private var downloadClient: OkHttpClient? = null

        // Built from the client of the app's request set-up (AppContext/ApiConfig keep it in
        // NetConfig, which also sends placeholder hosts to the local server). It shares that
        // client's dispatcher, so ApiConfig.cancel(tag) reaches the download calls; the Net
        // library's own error wrapper is left out, so a failure reaches the caller as it is.
        internal val client: OkHttpClient
            @Synchronized get() {
                val app = com.drake.net.NetConfig.okHttpClient
                if (app !== appClient) {
                    appClient = app
                    downloadClient = app.newBuilder().apply {
                        interceptors().remove(com.drake.net.interceptor.d_2.a)
                    }.build()
                }
                return downloadClient!!
            }

        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(url)
    }
}
