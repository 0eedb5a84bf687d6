package app.settings

import app.storage.Storage
import app.storage2.MmkvDelegate
import kotlin.reflect.KProperty

/**
 * Values that come from outside the app (remote config, the advertising id) and the ad counters
 * AdManager keeps across launches.
 */
object SettingsStore {

    /**
     * Base64 JSON of the ad units (d_2.d() decodes it); written from the remote config key
     * "ad_config_release" through AdSettings.adConfigRelease. Empty until the first fetch.
     */
    var hostName: String by MmkvDelegate("", String::class.java) { null }

    /**
     * Seconds an interstitial already held for a name is kept before another load for that name;
     * AdManager reads it through properties[1].
     */
    internal val sessionTimeout = MmkvDelegate(3600L, Long::class.javaObjectType) { null }

    /** Ad clicks in the current 6-hour window; ads are off past 10. Also read as adClickCount. */
    var pageCount: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    /** Start of the current 6-hour ad-click window, 0 before the first; read through properties[3]. */
    internal val lastSyncTime = MmkvDelegate(0L, Long::class.javaObjectType) { null }

    /** The four entries above in order; AdManager passes [1] and [3] to their delegates. */
    val properties: Array<KProperty<*>> = arrayOf(::hostName, ::sessionTimeout, ::pageCount, ::lastSyncTime)

    /** Paid ad events (AD_Show_Value) so far; sent as adCount/pageView. */
    var retryLimit: Int by MmkvDelegate(0, Int::class.javaObjectType) { null }

    /** Revenue of those events summed, rounded to 2 places; sent as adValue/pageRev. */
    var timeoutRatio: Double by MmkvDelegate(0.0, Double::class.javaObjectType) { null }

    /** Google advertising id; "{gaid}" in spin URLs is replaced with it. */
    var advertisingId: String by MmkvDelegate("", String::class.java) { null }

    // The same values under the other names and call forms the callers use.
    var adClickCount by this::pageCount
    val gaid by this::advertisingId
    @JvmName("pageCountOf") fun getPageCount() = pageCount
    @JvmName("retryLimitOf") fun getRetryLimit() = retryLimit
    @JvmName("timeoutRatioOf") fun getTimeoutRatio() = timeoutRatio

    /** Revenue remainders (micros) kept per report bucket, e.g. "value001"; 0 when never stored. */
    fun getLongSetting(key: String): Long = Storage.defaultMmkv.decodeLong(key, 0L)

    fun setLongSetting(value: Long, key: String) {
        Storage.defaultMmkv.encode(key, value)
    }
}
