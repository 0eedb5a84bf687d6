/*
 * Serves as the base for network clients, holding a ServiceLauncher, optional request and client
 * slots, and the converter and OkHttpClient taken from the shared ApiConfig when an instance is
 * built.
 */
package network

import app.serialization.TypeUtils
import app.net.ApiConfig
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseApiClient(val service: ServiceLauncher) : TypeUtils() {
    var request: Request? = null
    var sharedClient: OkHttpClient? = null
    val converter = ApiConfig.instance.converter

    // Reuses the configured client, creating it on first use.
    var client: OkHttpClient = run {
        // Storing the built client back into ApiConfig means later clients share one OkHttpClient
        // and its connection pool.
        if (null == ApiConfig.instance.okHttpClient) {
            val builder = OkHttpClient.Builder()
            ApiConfig.instance.okHttpClient = builder.build()
        }
        ApiConfig.instance.okHttpClient!!
    }

}
