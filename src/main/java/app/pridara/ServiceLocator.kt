/*
 * A no-argument factory whose cacheValue picks what invoke builds or returns: a no_ad tip dialog
 * with the network-error icon (0, 7, 8, 9), the context as a LifecycleOwner (1, 3, 4), a loading
 * popup (2), a SubscriptionActivity launch (5), the weekly featured dialog (6), the favorites DAO
 * (10), and for any other value the shared CacheProxyServer. The result is typed Any, so callers
 * cast it to what their index yields.
 */
package app.pridara

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.lifecycle.LifecycleOwner
import app.cachekey.CacheKeyGenerator
import app.cacheholder.ProxyHolder
import app.core.SubscriptionActivity
import app.crypto.ResponseCrypto
import app.proxy.CacheProxyServer
import app.proxyconfig.ProxyConfig
import app.storage.CacheDatabaseHelper
import app.ui.DialogFactory
import com.norletor.video.shorts.R
import com.norletor.video.shorts.room.AppDatabase
import java.io.File
import java.util.concurrent.Executors

class ServiceLocator(private val context: Context, private val cacheValue: Int) : () -> Any {
    override fun invoke(): Any {
        when (cacheValue) {
            0 -> {
                return DialogFactory.createTipDialog(context, context.getString(R.string.no_ad), R.drawable.ic_net_err)
            }

            1 -> {
                // Cases 1, 3 and 4 all hand back the context itself, which throws
                // ClassCastException unless it is a LifecycleOwner.
                return context as LifecycleOwner
            }

            2 -> {
                return DialogFactory.createLoadingPopup(context, context.getString(R.string.srl_footer_loading), false)
            }

            3 -> {
                return context as LifecycleOwner
            }

            4 -> {
                return context as LifecycleOwner
            }

            // Starts SubscriptionActivity, adding FLAG_ACTIVITY_NEW_TASK for non-Activity
            // contexts, and returns Unit because invoke must return a non-null Any.
            5 -> {
                Intent(context, SubscriptionActivity::class.java).also {
                    if (context !is Activity) {
                        it.flags = it.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }.apply {
                    context.startActivity(this)
                }
                return Unit
            }

            6 -> {
                return DialogFactory.createWeeklyFeaturedDialog(context)
            }

            7 -> {
                return DialogFactory.createTipDialog(context, context.getString(R.string.no_ad), R.drawable.ic_net_err)
            }

            8 -> {
                return DialogFactory.createTipDialog(context, context.getString(R.string.no_ad), R.drawable.ic_net_err)
            }

            9 -> {
                return DialogFactory.createTipDialog(context, context.getString(R.string.no_ad), R.drawable.ic_net_err)
            }

            10 -> {
                return AppDatabase.getInstance(context).getFavoriteDao()
            }

            else -> {
                // Shared video cache proxy, created once on first use
                return ProxyHolder.proxy
                    ?: run {
                        // Cache root choice: the external cache when storage is mounted and
                        // externalCacheDir is non-null, else the internal cacheDir, else a
                        // /data/data/<package>/cache/ path built by hand; e.g. with storage
                        // unmounted the external branch is skipped and cacheDir is used.
                        var cacheDirectory: File? = null
                        // Cache index database, AndroidVideoCache.db at schema version 1, handed
                        // to the proxy through the config.
                        val database = CacheDatabaseHelper(context, "AndroidVideoCache.db", null, 1)
                        if (Environment.MEDIA_MOUNTED == (Environment.getExternalStorageState())) {
                            cacheDirectory = context.externalCacheDir
                        }
                        cacheDirectory = cacheDirectory ?: context.cacheDir
                        if (cacheDirectory == null) {
                            val sb = StringBuilder()
                            sb.append("/data/data/")
                            sb.append(context.getPackageName())
                            sb.append("/cache/")
                            cacheDirectory = File(sb.toString())
                        }
                        // Cached video files go under a video-cache subfolder of the chosen root.
                        val videoCacheDirectory = File(cacheDirectory, "video-cache")
                        Executors.newSingleThreadExecutor()
                        ResponseCrypto(4)
                        val responseCrypto = ResponseCrypto(12)
                        val keyGenerator = CacheKeyGenerator()
                        val config = ProxyConfig()
                        config.cacheRoot = videoCacheDirectory
                        config.keyGenerator = keyGenerator
                        config.database = database
                        config.responseCrypto = responseCrypto
                        val proxy = CacheProxyServer(config)
                        // Stored in ProxyHolder before returning, so later calls with any
                        // unmatched index return this same server instead of building another.
                        ProxyHolder.proxy = proxy
                        proxy
                    }
            }
        }
    }
}
