/*
 * Most properties keep no state here. application, baseUrl, host, isDebug and client read and
 * write NetConfig directly, so a value set on NetConfig elsewhere shows up here too. converter
 * keeps its own field and mirrors each new value into NetConfig. timeoutPolicy and cacheWrapper
 * are only held.
 */
package app.net

import android.app.Application
import android.content.Context
import app.cache.DiskCacheWrapper
import app.network.ResponseConverter
import app.policy.TimeoutPolicy
import com.drake.net.NetConfig
import com.drake.net.NetConverter
import okhttp3.OkHttpClient

/**
 * The application and the network set-up that ShortsApplication writes once at start and every request
 * reads: the client, its response converter and the base host. Each is handed on to the Net library's
 * NetConfig, which Get/Post read.
 */
object AppContext {
    /**
     * Reading this before it is set fails on the null NetConfig.app. The same applies to every
     * getter below that returns application.
     */
    @JvmStatic
    var application: Application
        get() = NetConfig.app!!
        set(value) {
            NetConfig.app = value
        }

    @JvmStatic
    val context: Context
        get() = application

    @JvmStatic
    var baseUrl: String
        get() = NetConfig.host
        set(value) {
            NetConfig.host = value
        }

    /**
     * This is the same value as baseUrl, read-only.
     */
    @JvmStatic
    val host: String
        get() = NetConfig.host

    @JvmStatic
    var isDebug: Boolean
        get() = NetConfig.debug
        set(value) {
            NetConfig.debug = value
        }

    /**
     * Until it is assigned, the default defers to whatever NetConfig.converter is at the time of
     * each call. Assigning wraps the new converter as a NetConverter, so requests made through Net
     * convert with it too.
     */
    @JvmStatic
    var converter: ResponseConverter = ResponseConverter { type, response -> NetConfig.converter.onConvert(type, response) }
        set(value) {
            field = value
            NetConfig.converter = NetConverter { type, response -> value.convert(type, response) }
        }

    @JvmStatic
    var timeoutPolicy: TimeoutPolicy? = null

    @JvmStatic
    var client: OkHttpClient
        get() = NetConfig.okHttpClient
        set(value) {
            NetConfig.okHttpClient = value
        }

    @JvmStatic
    val okHttpClient: OkHttpClient
        get() = client

    @JvmStatic
    var cacheWrapper: DiskCacheWrapper? = null

    @JvmStatic
    fun get(): Context = application

    @JvmStatic
    fun getApp(): Application = application

    @JvmStatic
    fun getAppContext(): Context = application

    @JvmStatic
    fun application(): Application = application

    @JvmStatic
    fun context(): Context = application
}
