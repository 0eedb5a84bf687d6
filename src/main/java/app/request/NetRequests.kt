package app.request

import com.drake.net.NetConfig

/**
 * Makes the Net library's Get/Post hand their blocks the app's own request classes (QueryRequest
 * for Get, BodyRequest for Post), as the app's request code expects; ShortsApplication installs it
 * at start.
 */
object NetRequests {
    @JvmStatic
    fun install() {
        NetConfig.urlRequest = { QueryRequest() }
        NetConfig.bodyRequest = { BodyRequest() }
    }
}
