/*
 * One class plays several unrelated roles, chosen by the constructor used. It can be a video
 * preload manager, an MMKV-backed property delegate, a holder for Facebook SDK widget receivers, a
 * Firebase Messaging auto-init reader, a binding holder, or a disk-cache editor. The shared fields
 * queue, cache and _executor change type with the constructor, so each method casts them and works
 * only on an instance built by the matching constructor. For preloading, preloadVideo queues
 * CacheDownloadTask runs on a single-thread executor. Settling calls updatePriority, which cancels
 * running tasks on one side of the page and defers new starts, and idle calls resumeDownloads,
 * which restarts unfinished tasks.
 */
package app.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.annotation.MmkvStoreAnnotation
import app.binding.BindingCallback
import app.binding.BindingSource
import com.google.firebase.FirebaseApp
import app.disk.DiskCache
import app.disk.DiskCacheEntry
import app.eventbus.EventBus
import app.events.Subscriber
import app.log.ResponseLogger
import app.serialization.BuiltinSerializers
import app.options.Options
import app.proxy.VideoProxyCache
import app.storage.Storage
import app.util.UrlNames
import com.facebook.FacebookSdk
import com.facebook.internal.s0_2
import com.facebook.internal.y0
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ProfilePictureView
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 各构造函数共用以下字段，含义取决于所用的构造函数
 */
class MediaProxyManager : ReadWriteProperty<Any, Any?> {
    companion object {
        @Volatile
        var instance: MediaProxyManager? = null
        const val defaultFlag = 0

        /** The preload manager of the process (the first constructor), made on first use. */
        @JvmStatic
        fun getInstance(context: Context): MediaProxyManager? =
            instance ?: synchronized(this) {
                // The volatile instance is read without the lock and checked again inside it, so
                // two threads cannot both construct an instance.
                instance ?: MediaProxyManager(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun instanceOrCreate(context: Context): MediaProxyManager? = getInstance(context)

        @JvmStatic
        fun initOrGetInstance(context: Context): MediaProxyManager? = getInstance(context)
    }

    /**
     * queue holds the preload executor, the delegate's default value, a widget's broadcast
     * receiver, the request, the binding source, the second Firebase argument, or the disk cache
     * entry; cache holds the URL-to-task map, the value class, the error, the local broadcast
     * manager, the options, the loaded auto-init flag, or the written-slot flags.
     */
    val queue: Any?
    var cache: Any? = null
    /**
     * For preloading, true lets preloadVideo start tasks at once and false defers them. In the
     * other roles it records receiver registration, a loaded auto-init value, the bitmap flag, or
     * whether the delegate still looks for an annotation.
     */
    var cacheOnly: Boolean = false
    /**
     * Holds the lazy VideoProxyCache, the key provider, the bitmap, the widget, the binding
     * callback, the FirebaseMessaging object, or the DiskCache.
     */
    val _executor: Any?

    constructor(context: Context) {
        queue = Executors.newSingleThreadExecutor()
        cache = LinkedHashMap<String, CacheDownloadTask>()
        cacheOnly = true
        // The proxy cache is built on first access, which preloadVideo, getCacheUrl and isCached
        // all trigger.
        _executor = lazy { VideoProxyCache(context) }
    }

    constructor(defaultValue: Any?, type: Class<*>?, keyProvider: (() -> String?)?) {
        queue = defaultValue
        cache = type
        _executor = keyProvider
        cacheOnly = true
    }

    constructor(request: s0_2, error: Exception?, flag: Boolean, bitmap: Bitmap?) {
        queue = request
        cache = error
        this.cacheOnly = flag
        _executor = bitmap
    }

    constructor(view: ProfilePictureView) {
        _executor = view
        y0.m()
        queue = com.facebook.l_2(this, 1)
        val manager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
        cache = manager
        // In a new instance cacheOnly is still false here, so the receiver is always registered,
        // and the flag then records that.
        if (cacheOnly) {
            return
        }
        val filter = IntentFilter()
        filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
        manager.registerReceiver(queue as BroadcastReceiver, filter)
        cacheOnly = true
    }

    constructor(button: LoginButton) {
        _executor = button
        y0.m()
        queue = com.facebook.l_2(this, 0)
        val manager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
        cache = manager
        if (!cacheOnly) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
            manager.registerReceiver(queue as BroadcastReceiver, filter)
            cacheOnly = true
        }
    }

    constructor(options: Options?, source: BindingSource?) {
        _executor = BindingCallback(this)
        cache = options
        queue = source
    }

    constructor(messaging: FirebaseMessaging?, subscriber: Subscriber?) {
        _executor = messaging
        queue = subscriber
    }

    constructor(diskCache: DiskCache, entry: DiskCacheEntry) {
        _executor = diskCache
        queue = entry
        // A readable entry needs no flags. Otherwise there is one flag per value slot recording
        // which files this edit writes, and cacheFile sets slot 0.
        cache = if (entry.readable) null else BooleanArray(diskCache.valueCount)
    }

    @Throws(IOException::class)
    fun abort() {
        // Ends this edit with success set to false.
        DiskCache.completeEdit(_executor as DiskCache, this, false)
    }

    val cacheFile: File
        get() = synchronized(_executor as DiskCache) {
            val entry = queue as DiskCacheEntry
            if (entry.currentEditor !== this@MediaProxyManager) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (cache as BooleanArray)[0] = true
            }
            // Returns the entry's first dirty file after making sure the cache directory exists.
            val file = entry.dirtyFiles[0]
            (_executor as DiskCache).directory.mkdirs()
            file
        }

    fun getCacheUrl(originalUrl: String): String {
        // 优先使用缓存
        val old = (cache as LinkedHashMap<*, *>)[originalUrl] as CacheDownloadTask?
        if (old != null) {
            // A running preload of this URL is cancelled but stays in the map, so resumeDownloads
            // can start it again if the file is still not cached.
            if (old.running) {
                old.cancelled = true
            }
        }
        if (isCached(originalUrl)) {
            // Throws NullPointerException if the proxy gives no URL for a file that isCached
            // accepted.
            return ((_executor as Lazy<*>).value as VideoProxyCache).getProxyUrl(originalUrl)!!
        }
        return originalUrl
    }

    fun getProxyUrl(originalUrl: String): String = getCacheUrl(originalUrl)

    /**
     * Queues the first 2 MB of url through the proxy; position is the page it belongs to, which
     * updatePriority and resumeDownloads compare. While a scroll settles (cacheOnly false) the task
     * waits for resumeDownloads.
     */
    fun preloadVideo(url: String, position: Int) {
        // Nothing is queued for an empty URL or for one that isCached already accepts.
        if (url.isEmpty() || isCached(url)) return
        @Suppress("UNCHECKED_CAST")
        val tasks = cache as LinkedHashMap<String, CacheDownloadTask>
        // getOrPut reuses an existing task, so a repeated call only updates its position and may
        // start it.
        val task = tasks.getOrPut(url) {
            CacheDownloadTask().also {
                it.url = url
                it.proxyCache = (_executor as Lazy<*>).value as VideoProxyCache
            }
        }
        task.attempts = position
        if (cacheOnly) task.start(queue as ExecutorService)
    }

    /** Forgets the preload of url and stops it if it is running. */
    fun cancelPreload(url: String) {
        // Removing the task first keeps resumeDownloads from restarting it, and a running task
        // stops after its next buffer read.
        val task = (cache as LinkedHashMap<*, *>).remove(url) as CacheDownloadTask? ?: return
        if (task.running) task.cancelled = true
    }

    /**
     * The page and scroll variants behave the same: idle restarts tasks and settling reprioritizes
     * them.
     */
    fun onPageIdle(position: Int, backward: Boolean) = resumeDownloads(position, backward)

    fun onScrollIdle(position: Int, backward: Boolean) = resumeDownloads(position, backward)

    fun onPageSettling(position: Int, backward: Boolean) = updatePriority(position, backward)

    fun onScrollSettling(position: Int, backward: Boolean) = updatePriority(position, backward)

    @Synchronized
    fun ensureInitialized() {
        // The auto-init setting is loaded once, and cacheOnly records that it has been loaded.
        if (cacheOnly) {
            return
        }
        cache = readBool()
        // If neither preferences nor the manifest hold a setting, this subscribes on the bus's
        // default executor.
        if (cache == null) {
            val bus = queue as EventBus
            bus.subscribe(bus.defaultExecutor, com.google.android.exoplayer2.metadata.id3.a_2(29))
        }
        cacheOnly = true
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        ensureInitialized()
        // A null flag means no stored or manifest value, so the FirebaseApp's data-collection
        // default decides.
        val local = cache as Boolean?
        return if (local != null) {
            local
        } else {
            // Reads FirebaseMessaging's private firebaseApp field by reflection and throws if that
            // field is absent.
            val app = FirebaseMessaging::class.java.getDeclaredField("firebaseApp").apply { isAccessible = true }
                .get(_executor) as FirebaseApp
            // ensureActive, then the data-collection setting read under its lock
            app.isDataCollectionDefaultEnabled
        }
    }

    fun isCached(
        url: String,
    ): Boolean {
        val cachedFile = File(
            ((_executor as Lazy<*>).value as VideoProxyCache).config.cacheDir as File,
            UrlNames.cacheFileName(url)
        )
        // A complete file under 1 KB is deleted and reported as missing, so preloadVideo will
        // queue it again.
        if (cachedFile.exists()) {
            if (cachedFile.length() < 1024L) {
                cachedFile.delete()
                return false
            }
        } else {
            val partialFile = File(
                ((_executor as Lazy<*>).value as VideoProxyCache).config.cacheDir as File,
                UrlNames.cacheFileName(url) + ".download"
            )
            // With no complete file, a partial .download file counts once it holds at least
            // 2,097,152 bytes. For example, a 1.5 MB partial returns false.
            if (!partialFile.exists() || partialFile.length() < 2 * 1024 * 1024L) {
                return false
            }
        }
        return true
    }

    fun getStorage(any: Any): MMKV {
        // While cacheOnly is true, the annotation on thisRef's class chooses the MMKV instance,
        // which is opened on every call. An empty cryptKey is passed as null.
        if (cacheOnly) {
            val ann = any::class.java.getAnnotation(MmkvStoreAnnotation::class.java)
            if (ann != null) {
                val ck = if (ann.cryptKey.isEmpty()) null else ann.cryptKey
                return Storage.codec.openMmkv(ann.mmapID, ann.mode, ck)
            }
            // 无注解时不再查找，之后直接使用默认实例
            cacheOnly = false
            return Storage.defaultMmkv
        }
        return Storage.defaultMmkv
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val mmkv = getStorage(thisRef)
        // The provider's key replaces the property name, and a null key falls back to the name.
        // The cast fails unless the instance came from the delegate constructor.
        val key = (_executor as () -> String?).invoke()
        val name = key ?: property.name
        // queue carries the default value given to decode.
        return BuiltinSerializers.decode(mmkv, cache as Class<*>, name, queue)
    }

    /**
     * Example: at v = 5 with higher true, running tasks at positions 5 and up are cancelled; with
     * higher false, those at 5 and below. Setting cacheOnly to false makes later preloadVideo
     * calls wait for resumeDownloads.
     */
    fun updatePriority(v: Int, higher: Boolean) {
        ResponseLogger.traceCallSiteDefault()
        cacheOnly = false
        (cache as LinkedHashMap<String, CacheDownloadTask>).entries.forEach {
            val task = it.value
            if (higher) {
                if (task.attempts >= v && task.running) {
                    task.cancelled = true
                }
            } else {
                if (task.attempts <= v && task.running) {
                    task.cancelled = true
                }
            }
        }
    }

    fun readBool(): Boolean? {
        // The messaging preference takes priority over manifest meta-data, and null is returned
        // when neither holds the key.
        val app = FirebaseApp.getInstance()
        val context = app.applicationContext
        val prefs = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (prefs.contains("auto_init")) {
            return prefs.getBoolean("auto_init", false)
        }
        try {
            val pm = context.getPackageManager()
            if (pm != null) {
                val applicationInfo = pm.getApplicationInfo(context.getPackageName(), 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            // This shouldn't happen since it's this app's package, but fall through.
        }
        return null
    }

    /**
     * 恢复下载
     */
    fun resumeDownloads(maxCacheSize: Int, resumeOnlyLowPriority: Boolean) {
        // The idle callbacks pass the page position as maxCacheSize. Example: at 5 with the flag
        // true, unfinished tasks at positions 0 to 4 restart; with it false, those at 6 and up
        // restart. Position 5 itself is never restarted here.
        val executor = queue as ExecutorService
        ResponseLogger.traceCallSiteDefault()
        // Lets preloadVideo start tasks at once again.
        cacheOnly = true
        (cache as LinkedHashMap<String, CacheDownloadTask>).entries.forEach {
            val task = it.value
            if (resumeOnlyLowPriority) {
                if (task.attempts < maxCacheSize && !isCached(task.url)) {
                    task.start(executor)
                }
            } else {
                if (task.attempts > maxCacheSize && !isCached(task.url)) {
                    task.start(executor)
                }
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        val mmkv = getStorage(thisRef)
        // Uses the same key rule as getValue. The value class in cache is not used when writing.
        val key = (_executor as () -> String?).invoke()
        val name = key ?: property.name
        BuiltinSerializers.encode(mmkv, name to value)
    }
}
