/*
 * Sets up process-wide services when the app starts, and counts started activities so a splash
 * screen can open when the app returns to the foreground. onCreate stores the instance and sets UI
 * defaults. It then builds the shared OkHttp client with a disk cache and hands it to AppContext,
 * and configures the video players and MMKV storage. Only the main process registers this class
 * for activity callbacks and creates the ViewModelStore. In that process, onActivityStarted and
 * onActivityStopped keep a running count of visible activities.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.billing.ResponseConverter
import app.cache.DiskCacheWrapper
import app.fileopen.BookmarksActivity
import app.fileopen.FileOpenActivity
import app.fileopen.PlayHistoryActivity
import app.fileopen.UserIndexActivity
import app.fileopen.UserListActivity
import app.log.ResponseLogger
import app.net.AppContext
import app.network.AppContextHolder
import app.player.VideoPlayerFactoryHolder
import app.policy.TimeoutPolicy
import app.serialization.ResourceUtils
import app.settings.StorageCodec
import app.shared.SharedCache
import app.storage.Storage
import app.strings.StringDecoder
import com.drake.brv.PageRefreshLayout
import com.norletor.video.shorts.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.tencent.mmkv.MMKV
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.OkHttpUtils
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class ShortsApplication : Application(), Application.ActivityLifecycleCallbacks, ViewModelStoreOwner {
    override lateinit var viewModelStore: ViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Set first so that the companion's appContext works for any setup code below that reads
        // it.
        instance = this

        AppContextHolder.context = this
        registerActivityLifecycleCallbacks(AppContextHolder.callbacks)

        ResponseLogger

        com.drake.statelayout.c_2.c = R.layout.layout_empty
        com.drake.statelayout.c_2.b = R.layout.layout_error
        com.drake.statelayout.c_2.d = R.layout.layout_loading
        com.drake.statelayout.c_2.a = intArrayOf(R.id.btRetry)

        // Header and footer use the same creator class, told apart only by the 0 or 1 argument.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshViewCreator(0))

        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshViewCreator(1))

        PageRefreshLayout.k1 = -1

        com.facebook.appevents.k_2.a = 6

        AppContext.baseUrl = ""

        AppContext.application = this
        app.request.NetRequests.install()

        OkHttpClient.Builder().apply {
            StringDecoder.decode(-1189656056769L)
            // The response cache lives in cacheDir and is capped at 80 * 1024 * 1024 = 83,886,080
            // bytes.
            cache(Cache(cacheDir, 80L * 1024 * 1024))

            ResponseLogger

            AppContext.isDebug = false
            AppContext.converter = ResponseConverter()
            AppContext.timeoutPolicy = TimeoutPolicy(19)

            addInterceptor(com.drake.net.interceptor.a_2())

            // The interceptor is added only when it is not already in the builder's list, so it is
            // never registered twice.
            var found = false
            interceptors().forEach { next ->
                if (next == com.drake.net.interceptor.d_2.a) {
                    found = true
                }
            }
            if (!found) {
                addInterceptor(com.drake.net.interceptor.d_2.a)
            }
            // The check repeats on the built client, and a rebuilt copy is used if the interceptor
            // is absent. AppContext.client therefore always carries it.
            val built = build()
            val it = built.interceptors.any { next -> next == com.drake.net.interceptor.d_2.a }
            val client = if (it) built
            else {
                built.newBuilder()
                    .addInterceptor(com.drake.net.interceptor.d_2.a).build()
            }
            AppContext.client = client

            // cacheWrapper stays null when the client has no cache. Here the cache set above is
            // present, so its disk LRU cache is wrapped.
            AppContext.cacheWrapper = client.cache?.let { clientCache ->
                DiskCacheWrapper(OkHttpUtils.diskLruCache(clientCache))
            }
        }

        VideoViewConfig.newBuilder()
            .setPlayerFactory(ExoMediaPlayerFactory.create())
            .build().let(VideoViewManager::setConfig)

        Debuger.enable()

        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)

        ResourceUtils.cachedClass = VideoPlayerFactoryHolder::class.java

        IjkPlayerManager.setLogLevel(1)

        // MMKV must be initialized before any MMKV instance is opened, so this comes before the
        // storage codec is set.
        MMKV.initialize(this)

        Storage.codec = StorageCodec(0)

        // Only the main process sets up lifecycle tracking and app events
        if (com.blankj.utilcode.util.f_2.b().packageName == com.blankj.utilcode.util.f_2.d()) {
            registerActivityLifecycleCallbacks(this)

            // Other processes never assign this lateinit property, so reading viewModelStore there
            // throws UninitializedPropertyAccessException.
            viewModelStore = ViewModelStore()

            com.facebook.c0_2.t = true

            if (com.facebook.c0_2.p.get()) {
                TimeoutPolicy.activateAppEvents(this, null)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The count rises on every start and falls on every stop. It reaches 1 exactly when the
        // first activity becomes visible after all were stopped. For example, returning from the
        // home screen takes it from 0 to 1.
        startedActivityCount++

        // Show the splash screen when the app comes back to the foreground
        if (startedActivityCount == 1) {
            // Only these activity types trigger the splash. Starting any other activity first,
            // such as SplashActivity itself, does not.
            if (activity is FileOpenActivity
                || activity is UserIndexActivity
                || activity is UserListActivity
                || activity is MainActivity
                || activity is PlayHistoryActivity
                || activity is CollectActivity
                || activity is WithdrawDailyActivity
                || activity is WithdrawActivity2
                || activity is WebTaskActivity
                || activity is GuideActivity
                || activity is DiscoverPlayActivity
                || activity is WebActivity
                || activity is WithdrawActivity
                || activity is BookmarksActivity)
            {
                if (!splashShown) {
                    StringDecoder.decode(-3500348462017L).let { key ->
                        arrayOf(key to true)
                    }.let { arr ->
                        Intent(this, SplashActivity::class.java).apply {
                            // arr always holds exactly one pair here, so the key paired with true
                            // is always attached to the splash intent.
                            if (arr.isNotEmpty()) {
                                com.facebook.appevents.k_2.r(this, *arr)
                            }
                        }
                    }.let { intent ->
                        intent.addFlags(268435456)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Paired with the increment in onActivityStarted. The count returns to 0 once every
        // started activity has stopped.
        startedActivityCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        /**
         * Only onCreate assigns it, and reading it before onCreate throws.
         */
        lateinit var instance: ShortsApplication
            private set

        /** The application as a Context. */
        val appContext: android.content.Context
            get() = instance

        /**
         * Public and mutable. onActivityStarted opens the splash only while it is false and never
         * sets it itself.
         */
        var splashShown = false

        /**
         * Lives in the companion, so it survives across activities. It is changed only by
         * lifecycle callbacks, which Android delivers on the main thread.
         */
        private var startedActivityCount = 0

        init {
            StringDecoder.decode(-1335684944833L)
        }

        @JvmField
        val sharedCache = SharedCache(1)
    }
}
