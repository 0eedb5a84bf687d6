/*
 * Runs one of thirty deferred actions chosen by kind, casting the two untyped constructor
 * arguments to the types that branch expects, so a mismatched pair fails with ClassCastException
 * when run. Most branches forward to a callback or library method. Others start a screen, run a
 * task under thread settings, complete a future, refresh access tokens, store app events, or
 * launch coroutines in an activity's lifecycle scope. Branches that reach private library methods
 * go through runHidden, which looks up a declared method by name and parameter type along the
 * class chain and invokes it reflectively.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.facebook.AccessToken
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.j_2
import com.facebook.appevents.q
import com.facebook.login.w_2
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.norletor.video.shorts.dialog.DownloadFileTask
import com.norletor.video.shorts.dialog.FileMorePopup
import com.norletor.video.shorts.dialog.RenameFileCoroutine
import com.norletor.video.shorts.dialog.VideoRenamePopup
import app.crash.CrashShield
import app.db.entity.User
import app.fileopen.UserIndexActivity
import app.settings.AppPrefs
import app.settings.UserPrefs
import app.strings.StringDecoder
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Runs one of several deferred tasks; [kind] selects which one.
 */
class TaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Opens the user index screen with three extras, carrying the user's uid, true,
                // and the ascribed file id, under keys taken from StringDecoder. It then sets the
                // UserPrefs flag and finishes the splash transition.
                val activity = first as SplashActivity
                val user = second as User
                val params = arrayOf<kotlin.Pair<String, Any?>>(
                    StringDecoder.decode(-2022879712193L) to user.uid,
                    StringDecoder.decode(-2070124352449L) to true,
                    StringDecoder.decode(-2134548861889L) to AppPrefs.ascribedFileId
                )
                val intent = Intent(activity, UserIndexActivity::class.java)
                if (params.isNotEmpty()) {
                    com.facebook.appevents.k_2.r(intent, *params)
                }
                activity.startActivity(intent)
                UserPrefs.isGoSpecialOnce = true
                activity.finishTransition()
            }

            1 -> {
                // Sets the current thread's priority from the config, and its StrictMode thread
                // policy when one is present, before running the task, so the task runs under both
                // settings.
                val threadConfig = first as a6.a_2
                val task = second as Runnable
                Process.setThreadPriority(threadConfig.c)
                threadConfig.d?.let {
                    StrictMode.setThreadPolicy(it)
                }
                task.run()
            }

            2 -> {
                // Completes the future with the callable's result, or with the exception it
                // throws. Only Exception is caught, so an Error escapes run without completing the
                // future.
                val callable = first as Callable<*>
                val holder = second as TypedHolder
                val future = holder.target as a6.h_2<Any?>
                try {
                    future.set(callable.call())
                } catch (e1: Exception) {
                    future.setException(e1)
                }
            }

            // Invokes the pool's private connect lambda with the Uri through runHidden.
            3 -> runHidden(
                first as TrustedWebActivityServiceConnectionPool,
                "lambda\$connect\$0", Uri::class.java, second as Uri
            )

            4 -> runHidden(first as ViewTransition, "lambda\$applyTransition\$0", Array<View>::class.java, second as Array<View>)

            5 -> (first as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)

            // scheduleNext is invoked on the executor even when the task throws, and the task's
            // exception still propagates afterwards.
            6 -> try {
                (first as Runnable).run()
            } finally {
                runHidden(second as java.util.concurrent.Executor, "scheduleNext", null, null)
            }

            // The parameter is matched as java.lang.Long, because runHidden compares parameter
            // types exactly.
            7 -> runHidden(first as AppLovinFullscreenActivity, "a", Long::class.javaObjectType, second as Long)

            8 -> (first as AppLovinFullscreenActivity).setPresenter(second as com.applovin.impl.p1)

            9 -> com.applovin.impl.adview.a_2.a(first as com.applovin.impl.adview.a_2, second as MotionEvent)

            10 -> com.applovin.impl.adview.a_2.t(first as com.applovin.impl.adview.a_2, second as WebView)

            11 -> com.applovin.impl.adview.a_2.p(first as com.applovin.impl.adview.a_2, second as AppLovinAd)

            12 -> b_2.e(first as b_2, second as AppLovinNativeAdImpl)

            13 -> (first as ImageView).setImageBitmap(second as Bitmap)

            14 -> (first as AppLovinAdapterAdViewListener).adReceived(second as AppLovinAd)

            15 -> {
                // First notifies every callback in the list with its paired value, then processes
                // each token refresh held in the batch.
                val callbacks = first as ArrayList<Pair<*, *>>
                val batch = second as com.facebook.o0_2
                for (pair in callbacks) {
                    val callback = pair.first as com.facebook.i0_2
                    callback.a(pair.second as com.facebook.p0_2)
                }
                for (refresh in batch.d as ArrayList<com.facebook.f_2>) {
                    val result = refresh.a
                    val oldToken = refresh.b
                    val permissionsFetched = refresh.c
                    val permissions = refresh.d
                    val declinedPermissions = refresh.e
                    val expiredPermissions = refresh.f
                    val refreshInProgress = refresh.g.d
                    val newTokenString = result.a
                    val expiresAt = result.c
                    val dataAccessExpiration = result.e as Long?
                    val graphDomain = result.b
                    try {
                        val manager = com.facebook.i_2.f
                        // Skips this refresh when there is no current token, or when the current
                        // token's userId is not the same object as the old token's, since !==
                        // compares by reference.
                        if (manager.z().c == null) {
                            continue
                        }
                        val currentToken = manager.z().c
                        if (currentToken?.userId !== oldToken.userId) {
                            continue
                        }
                        // A replacement token is built only if permissions were fetched, a new
                        // token string arrived, or the absolute expiry value is nonzero.
                        if (permissionsFetched.get() || newTokenString != null || expiresAt != 0) {
                            // result.c is read as absolute epoch seconds and result.d as seconds
                            // from now. For example, c = 0 and d = 3600 give now plus one hour.
                            // When both are zero, the old expiry is kept.
                            var expires = oldToken.expires
                            if (result.c != 0) {
                                expires = Date(result.c * 1000L)
                            } else if (result.d != 0) {
                                expires = Date(result.d * 1000L + Date().time)
                            }
                            // Each field falls back to the old token: the token string and graph
                            // domain when null, the three permission sets when permissionsFetched
                            // is false, and the data access expiry when null. The last refresh
                            // time is set to now.
                            val token = AccessToken(
                                newTokenString ?: oldToken.token,
                                oldToken.applicationId,
                                oldToken.userId,
                                if (!permissionsFetched.get()) oldToken.permissions else permissions,
                                if (!permissionsFetched.get()) oldToken.declinedPermissions else declinedPermissions,
                                if (!permissionsFetched.get()) oldToken.expiredPermissions else expiredPermissions,
                                oldToken.source,
                                expires,
                                Date(),
                                if (dataAccessExpiration != null) Date(dataAccessExpiration * 1000L) else oldToken.dataAccessExpirationTime,
                                graphDomain ?: oldToken.graphDomain
                            )
                            manager.z().c(token, true)
                        }
                    } finally {
                        // Runs in finally, including on the continue paths, so a skipped or failed
                        // refresh never leaves the in-progress flag set.
                        refreshInProgress.set(false)
                    }
                }
            }

            16 -> {
                val appIdPair = first as com.facebook.appevents.c_2
                val event = second as com.facebook.appevents.g_2
                // When CrashShield.isIgnored returns true, the event is not stored at all. Any
                // throwable is passed to CrashShield.reportCrash instead of escaping run.
                if (!CrashShield.isIgnored(j_2::class.java)) {
                    try {
                        val eventStore = j_2.a
                        // Adds to the shared event store while holding its lock. If d returns null
                        // for this app id pair, the event is dropped.
                        synchronized(eventStore) {
                            eventStore.d(appIdPair)?.a(event)
                        }
                        // Unless flushing is EXPLICIT_ONLY, more than 100 stored events flush at
                        // once. Otherwise one flush is scheduled 15 seconds out, but only if none
                        // is already pending.
                        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && j_2.a.c() > 100) {
                            j_2.d(q.EVENT_THRESHOLD)
                        } else if (j_2.c == null) {
                            // j_2.c stays set while the scheduled flush is pending, which is what
                            // stops a second one from being scheduled.
                            j_2.c = j_2.b.schedule(j_2.d, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e2: Throwable) {
                        CrashShield.reportCrash(j_2::class.java, e2)
                    }
                }
            }

            17 -> {
                // Hands the app id pair and session state to k_2.g under the same CrashShield
                // guard as the branch above.
                val appIdPair = first as com.facebook.appevents.c_2
                val sessionState = second as com.facebook.appevents.b0_2
                if (!CrashShield.isIgnored(j_2::class.java)) {
                    try {
                        com.facebook.appevents.k_2.g(appIdPair, sessionState)
                    } catch (e1: Throwable) {
                        CrashShield.reportCrash(j_2::class.java, e1)
                    }
                }
            }

            18 -> {
                // Checks which of eleven optional library classes can be loaded and reports the
                // result through the logger.
                val context = first as Context
                val logger = second as com.facebook.appevents.n_2
                val params = Bundle()
                val classNames = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login",
                    "com.facebook.share.Share", "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All", "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val keys = arrayOf(
                    "core_lib_included", "login_lib_included",
                    "share_lib_included", "places_lib_included",
                    "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included",
                    "all_lib_included", "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Bit i is set when classNames[i] loads, and the flag is stored under keys[i]. For
                // example, if only the first and third classes are present, the bitmask is 1 + 4 =
                // 5.
                var bitmask = 0
                for (i in 0 until 11) {
                    val className = classNames[i]
                    val key = keys[i]
                    try {
                        Class.forName(className)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e1: ClassNotFoundException) {
                        // kit not bundled
                    }
                }
                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // fb_sdk_initialize is logged only when the bitmask differs from the stored value,
                // so it fires once per change in the bundled classes. Because the stored default
                // is 0, a run where none of the classes are present never logs.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.h(params, "fb_sdk_initialize")
                }
            }

            19 -> {
                val responseCode = first as Int?
                val processedEvents = second as List<*>
                // Acts only on codes that are in set b and not in set a; a null code is looked up
                // like any other value. While the counter e is below 5, the processed events are
                // put back at the front of p.b() and e rises. On the sixth such response in a row,
                // e is 5, so the list is cleared and e is reset to 0.
                if (!com.facebook.appevents.cloudbridge.p.a.contains(responseCode) &&
                    com.facebook.appevents.cloudbridge.p.b.contains(responseCode)
                ) {
                    if (com.facebook.appevents.cloudbridge.p.e >= 5) {
                        com.facebook.appevents.cloudbridge.p.b().clear()
                        com.facebook.appevents.cloudbridge.p.e = 0
                    } else {
                        com.facebook.appevents.cloudbridge.p.b().addAll(0, processedEvents as Collection<Nothing>)
                        com.facebook.appevents.cloudbridge.p.e++
                    }
                }
            }

            20 -> {
                val node = first as com.facebook.internal.s0_2
                val worker = second as com.facebook.internal.p1_2
                // Runs the node's runnable and then passes the node to the worker's a method, even
                // if the runnable throws.
                try {
                    (node.b as Runnable).run()
                } finally {
                    worker.a(node)
                }
            }

            21 -> {
                val loginLogger = first as w_2
                val params = second as Bundle
                // Logs a login heartbeat event with the given params. Any throwable goes to
                // CrashShield.reportCrash, or the branch does nothing while CrashShield ignores
                // w_2.
                if (!CrashShield.isIgnored(w_2::class.java)) {
                    try {
                        loginLogger.b.a(params, "fb_mobile_login_heartbeat")
                    } catch (e1: Throwable) {
                        CrashShield.reportCrash(w_2::class.java, e1)
                    }
                }
            }

            // This branch and the ones up to 26 forward a player event to the matching dispatcher
            // or listener method.
            22 -> (first as AudioRendererEventListener.EventDispatcher).decoderReleased(
                second as String
            )

            // Passes the observer's current network type to the listener.
            23 -> (second as NetworkTypeObserver.Listener).onNetworkTypeChanged((first as NetworkTypeObserver).networkType)

            24 -> (first as VideoRendererEventListener.EventDispatcher).videoSizeChanged(
                second as VideoSize
            )

            25 -> (first as VideoRendererEventListener.EventDispatcher).decoderReleased(
                second as String
            )

            26 -> (first as VideoRendererEventListener.EventDispatcher).videoCodecError(
                second as Exception
            )

            27 -> runHidden(first as SphericalGLSurfaceView, "lambda\$onSurfaceTextureAvailable\$1", SurfaceTexture::class.java, second as SurfaceTexture)

            28 -> {
                // Launches the download in the lifecycle scope of the anchor's activity, so it is
                // cancelled when that activity is destroyed. The anchor's context must be an
                // AppCompatActivity.
                val anchor = first as View
                val popup = second as FileMorePopup
                val context = anchor.context
                (context as AppCompatActivity).lifecycleScope.launch {
                    DownloadFileTask(popup, anchor).run()
                }
            }

            else -> {
                // Every kind not matched above lands here, including negatives and values over 28.
                // It runs the rename in MainActivity's lifecycle scope, so the popup's context
                // must be a MainActivity.
                val popup = first as VideoRenamePopup
                val newName = second as String
                val context = popup.context
                (context as MainActivity).lifecycleScope.launch {
                    RenameFileCoroutine(popup, newName)()
                }
            }
        }
    }

    // R8 merged this library lambda here; its body is the library's own private method, which has
    // no public counterpart, so it is run through reflection.
    private fun runHidden(owner: Any, name: String, type: Class<*>?, arg: Any?) {
        // Starts at the owner's runtime class and walks up through each superclass, so private
        // methods declared in a parent are found too.
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            val method = cls.declaredMethods.firstOrNull {
                // The match requires exactly one parameter of the given type, or no parameters
                // when type is null. Array comparison is element by element, with no widening or
                // boxing.
                it.name == name && it.parameterTypes.contentEquals(listOfNotNull(type).toTypedArray())
            }
            if (method != null) {
                method.isAccessible = true
                // Exceptions thrown by the target surface wrapped in InvocationTargetException.
                // Only the first matching method is invoked.
                if (type == null) method.invoke(owner) else method.invoke(owner, arg)
                return
            }
            cls = cls.superclass
        }
        // Reaching the top of the chain with no match throws NoSuchMethodException carrying the
        // method name.
        throw NoSuchMethodException(name)
    }
}
