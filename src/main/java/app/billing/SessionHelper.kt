package app.billing

import android.annotation.SuppressLint
import android.provider.Settings
import android.util.Log
import app.dao.UserDao
import app.dto.DP
import app.dto.DY
import app.flow.MutableValue
import app.model2.AccessToken2
import app.model2.AppInfo
import app.network.AppContextHolder
import app.progress.ProgressListener
import app.progress.TransferProgress
import com.drake.net.Get
import com.drake.net.Post
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import state.FlowState
import java.util.UUID

/** Where an ad click or paid-ad revenue is reported. */
const val AD_CLICK_URL = "http://www.api.example/app/usage/ad/click"

/**
 * Reports one ad click (type) or one paid-ad revenue (price) to the server: the body is the
 * AccessToken2 of an AppInfo carrying adClick and adRevenue, sent as a string; null values go out
 * as 0 and 0.0. Returns the server's answer.
 */
suspend fun postAdClick(price: Double? = null, type: Int? = null): String = coroutineScope {
    val body = SessionHelper.cacheAgent.encodeToString(
        AccessToken2.serializer(),
        AccessToken2(AppInfo(adClick = type ?: 0, adRevenue = price ?: 0.0))
    )
    Post<String>(AD_CLICK_URL) {
        json(body)
    }.await()
}

/**
 * The app's session and network facade: the ids the requests carry (appId, deviceInfo, a fresh
 * session id per signed request), the JSON mapper, the user DAO, and the server calls made on the
 * session's behalf (attribution boost, pool sync, usage sync, purchase log, ad clicks, the shared
 * folder pages).
 */
object SessionHelper {
    private const val TAG = "SessionHelper"

    /** Phases held by [flowState]. */
    const val PHASE_IDLE = 0
    const val PHASE_SYNCING = 1
    const val PHASE_SYNCED = 2
    const val PHASE_FAILED = 3

    /** The session id last handed out by [generateSessionId] (null before the first one). */
    @JvmField
    val state: MutableValue<String?> = MutableValue(null)

    /** The session's sync phase (PHASE_*), watched by the splash and me screens. */
    @JvmField
    val flowState: FlowState = FlowState(PHASE_IDLE)

    /** The device id the requests carry as devId (the platform's id for this app and device). */
    @JvmField
    val deviceInfo: String = readDeviceId()

    /** The mapper every request body of the session goes through. */
    @JvmField
    val cacheAgent: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        coerceInputValues = true
    }

    /** This install's id: made once and kept in the app's preferences. */
    val appId: String by lazy {
        val prefs = AppContextHolder.context.getSharedPreferences("session", 0)
        prefs.getString("appId", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("appId", it).apply()
        }
    }

    /** The users table (the database's tag DAO). */
    val userDao: UserDao by lazy { AppDatabase.getDatabase(AppContextHolder.context).getTagDao() }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Purchases logged but not yet accepted by the server; retried by [sync]. */
    private val pendingPurchases = mutableListOf<PurchaseOrderUpload>()

    @SuppressLint("HardwareIds")
    private fun readDeviceId(): String = try {
        Settings.Secure.getString(AppContextHolder.context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: UUID.randomUUID().toString()
    } catch (e: Throwable) {
        // no context yet (code run before the application set it)
        UUID.randomUUID().toString()
    }

    /** A new session id (32 hex digits) for one signed request; it becomes [state]'s value. */
    @JvmStatic
    fun generateSessionId(): String {
        val id = UUID.randomUUID().toString().replace("-", "")
        state.value = id
        return id
    }

    /** Runs [sync] in the background now (after attribution changed the user's cohort). */
    @JvmStatic
    fun boost(): Job = scope.launch {
        try {
            sync()
        } catch (e: Exception) {
            Log.w(TAG, "sync after attribution failed", e)
        }
    }

    /**
     * Syncs the session: the pool users (PoolInfoSync, which runs only for cohort 2), then the
     * purchases still waiting to be logged. Throws what the pool sync throws.
     */
    suspend fun sync() {
        flowState.set(PHASE_SYNCING)
        try {
            PoolInfoSync().execute()
            retryPurchases()
            flowState.set(PHASE_SYNCED)
        } catch (e: Exception) {
            flowState.set(PHASE_FAILED)
            throw e
        }
    }

    /** Reports the usage tick of [delaySeconds] seconds; returns the server's answer. */
    suspend fun syncUsage(delaySeconds: Int): String = UsageSyncTask(delaySeconds).execute()

    /** Logs a purchase with the server; one that fails stays pending and is retried by [sync]. */
    suspend fun saveDataPurchase(upload: PurchaseOrderUpload) {
        synchronized(pendingPurchases) { pendingPurchases.add(upload) }
        retryPurchases()
    }

    private suspend fun retryPurchases() {
        val waiting = synchronized(pendingPurchases) { pendingPurchases.toList() }
        for (upload in waiting) {
            try {
                upload.execute()
                synchronized(pendingPurchases) { pendingPurchases.remove(upload) }
            } catch (e: Exception) {
                Log.w(TAG, "purchase log failed, kept for the next sync", e)
            }
        }
    }

    /** The same report as the top-level [app.billing.postAdClick]. */
    suspend fun postAdClick(price: Double? = null, type: Int? = null): String =
        app.billing.postAdClick(price, type)

    /** One page of a creator's files and folders (uid, currentPage); the listener hears 100 when it is in. */
    suspend fun dataUidRequest(uid: String, pageNum: Int, listener: ProgressListener?): Deferred<List<DY>> = coroutineScope {
        val page = Get<List<DY>>("http://www.service.example/app/open/data/uid") {
            setQuery("uid", uid)
            setQuery("currentPage", pageNum)
        }.await()
        listener?.onProgress(TransferProgress(1L, 1L))
        CompletableDeferred(page)
    }

    /** One shared file (fileId, currentPage); the listener hears 100 when it is in. */
    suspend fun fileOpenRequest(fileId: String, pageNum: Int, listener: ProgressListener?): Deferred<DP> = coroutineScope {
        val file = Get<DP>("http://www.service.example/app/open/file/id") {
            setQuery("fileId", fileId)
            setQuery("currentPage", pageNum)
        }.await()
        listener?.onProgress(TransferProgress(1L, 1L))
        CompletableDeferred(file)
    }
}
