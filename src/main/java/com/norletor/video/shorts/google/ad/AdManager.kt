/*
 * Loads, caches, shows and bills Google Mobile Ads for the app: interstitial, rewarded and native
 * ads per unit, gated by subscription, consent and a page-count limit. Full-screen ads are read
 * from maps keyed by the unit's name, and native ads from one field per named position; boolean
 * flags in the object stop a second load from starting while one runs. The load and show calls
 * hand level, context and unit to the callback and listener classes they build. onPaidEvent turns
 * each paid impression into several analytics events and running totals kept in SettingsStore. The
 * init block runs on first access and restores, or after 6 hours resets, the failure counter.
 */
package com.norletor.video.shorts.google.ad

import app.consent.ConsentManager
import app.core.DispatchAdapter
import app.log.ResponseLogger
import app.model2.TypedIdList
import app.reflect.MiscUtils
import app.settings.SettingsStore
import app.settings.UserPrefs
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import app.net.AppContext
import app.strings.StringDecoder
import ads.NativeAdView2
import ads.PauseNativeAdView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * A Kotlin object, so all state below is process-wide and shared by every screen that loads or
 * shows ads.
 */
object AdManager {

    val consentLazy by lazy { ConsentManager.getInstance(AppContext.get()) }
    /**
     * Keyed by TypedIdList.name, so several units can each hold one ready ad at a time.
     */
    val interstitialAds = HashMap<String, InterstitialAd?>()
    val rewardedAds = HashMap<String, RewardedAd?>()
    /**
     * Read here only for its size, which stops loadNativeAd.
     */
    val nativeAdCache = HashSet<NativeAd?>()
    /**
     * One built request, reused by every load call in this object.
     */
    val adRequest = AdRequest.Builder().build()
    /**
     * The positions that loadNativeAdForPosition accepts; each one has its own field below.
     */
    val nativeSlotNames = arrayOf("native_guide_bottom", "native_type_bottom", "native_guide_full", "native_new_reward_popup", "native_pause_player")

    var nativeGuideBottomAd: NativeAd? = null
    var nativeTypeBottomAd: NativeAd? = null
    var nativeGuideFullAd: NativeAd? = null
    var nativeNewRewardPopupAd: NativeAd? = null
    var nativePausePlayerAd: NativeAd? = null

    /**
     * Checked before starting a load, so a second request is not sent while one is in flight.
     */
    var interstitialLoading = false
    var rewardedLoading = false
    var nativeLoading = false
    var nativePausePlayerLoading = false
    var nativeWalletTaskLoading = false
    var nativeSpinLoading = false
    /**
     * Seeded from SettingsStore.getPageCount() in init and only changed here when that reset
     * happens. At 10 or more, native loads swap in a fixed unit id for the configured one.
     */
    var adLoadFailures: Int

    var lastInterstitialShowTime: Long = 0
    var lastRewardedShowTime: Long = 0

    init {
        var s = SettingsStore
        adLoadFailures = s.getPageCount()
        var p = s.lastSyncTime
        // properties[3] is the delegate metadata for lastSyncTime; a stored 0 means no time has
        // been recorded yet.
        val before = p.getValue(s, SettingsStore.properties[3]) as Long
        if (before == 0L){
            p.setValue(s, SettingsStore.properties[3], System.currentTimeMillis())
        }else{
            // 6 * 60 * 60 * 1000 = 21,600,000 ms. If the last sync was 25,000,000 ms ago, the
            // stamp moves to now and both the in-memory and the stored counters return to 0.
            if (System.currentTimeMillis() - before > 6 * 60 * 60 * 1000 /// 6hrs
            ){
                p.setValue(s, SettingsStore.properties[3], System.currentTimeMillis())
                adLoadFailures = 0
                s.pageCount = 0
            }
        }
    }

    /**
     * The bundle uses the ad type as its key and the position as its value, and is logged as
     * AD_CLICK.
     */
    fun logAdClick(type: String, position: String) {
        com.drake.net.utils.a_2.e(AdClickCountHolder(null))
        val bundle = Bundle()
        bundle.putString(type, position)
        AnalyticsHelper.logEvent(bundle, "AD_CLICK")
    }

    /**
     * Read live on every call, so a stored page count above 10 disables ads at once, while
     * adLoadFailures only switches unit ids.
     */
    val isAdsDisabled: Boolean
        get() = (UserPrefs.instance.isSubsUser2
                ||!(consentLazy as ConsentManager).consentInformation.canRequestAds()
                ||SettingsStore.getPageCount() > 10)

    fun loadNativeAd(level: Int, context: Context, adUnit: TypedIdList){
        // level indexes adUnit.ids; a level past the last id ends the chain quietly.
        if (level > adUnit.ids.lastIndex) {
            return
        }
        // With exactly one entry in nativeAdCache, the loading flag is cleared and no request is
        // made.
        if (nativeAdCache.size == 1){
            nativeAdCache.joinToString(
                prefix = "[",
                postfix = "]"
            ){ it.toString() }
            ResponseLogger.traceCallSiteEmpty()
            nativeLoading = false
            return
        }
        nativeLoading = true
        val adId = adUnit.ids[level]
        val builder = AdLoader.Builder(
            context,
            if (adLoadFailures >= 10) "ca-app-pub-3940256099942544/2247696110" else adId
        )
        builder.forNativeAd(com.google.android.exoplayer2.metadata.id3.a_2(16))
        builder.withAdListener(DiscoverAdListener(level, context, adUnit))
        builder.build().loadAd(adRequest)
    }

    fun loadInterstitial(level: Int, context: Context, adUnit: TypedIdList) {
        val adId = adUnit.ids
        val adName = adUnit.name
        if (level <= adId.lastIndex){
            // The cooldown applies only when an ad for this unit name is already held; with none
            // held, the load goes ahead at once.
            if (interstitialAds.get(adName) != null){
                val s = SettingsStore
                val timeout = SettingsStore.run {
                    sessionTimeout.getValue(
                        s,
                        SettingsStore.properties[1]
                    ).toInt()
                }
                StringDecoder.decode(-10913462014913L)
                val now = System.currentTimeMillis()
                val last =
                    MMKV.defaultMMKV().getLong(adName, 0L)
                // Both stamps are truncated to whole seconds before they are subtracted. With
                // timeout 30, last 100,000 ms and now 120,500 ms, the gap is 120 − 100 = 20 < 30,
                // so the load is skipped. A last value of 0 is never inside the cooldown.
                if (last != 0L && (now / 1000 - last / 1000) < timeout.toLong()) {
                    return
                }
            }
            interstitialLoading = true
            val adLoader = adUnit.ids[level]
            val callback = InterstitialLoadCallback(level, context, adUnit)
            InterstitialAd.load(context, adLoader, adRequest, callback)
        }
    }

    fun loadRewarded(level: Int, context: Context, adUnit: TypedIdList){
        if (level <= adUnit.ids.lastIndex) {
            // Loads only when no rewarded ad is held for the unit name and no rewarded load is
            // running.
            if (rewardedAds.get(adUnit.name) == null) {
                if (!rewardedLoading) {
                    rewardedLoading = true
                    val adName = adUnit.ids[level]
                    val adRequestCallback = RewardedLoadCallback(level, context, adUnit)
                    RewardedAd.load(context, adName, adRequest, adRequestCallback)
                }
            }
        }
    }

    fun onPaidEvent(
        adValue: AdValue,
        unitName: String,
        adType: String,
        position: String
    ) {
        // The value is in micros. It feeds the per-impression events, the stored running sum and
        // the threshold totals below.
        val valueMicros = adValue.valueMicros
        val precisionType = adValue.precisionType
        val currencyCode = adValue.currencyCode
        val bundle = Bundle()
        bundle.putString("ad_unit_name", unitName)
        bundle.putString("ad_format", adType)
        bundle.putString("currency", currencyCode)
        bundle.putInt("precisionType", precisionType)
        bundle.putString("showPosition", position)
        com.drake.net.utils.a_2.e(MicrosPaidCountHolder(valueMicros, null))

        val hasPurchased = SettingsStore
        val pId = hasPurchased.getRetryLimit()
        // retryLimit works as a paid-impression counter here, and timeoutRatio as a running sum of
        // converted values, rounded HALF_DOWN to 2 decimals on each add.
        hasPurchased.retryLimit = (pId + 1)
        hasPurchased.timeoutRatio = BigDecimal(hasPurchased.getTimeoutRatio() + MiscUtils.nanosToMillis(valueMicros))
            .setScale(2, RoundingMode.HALF_DOWN).toDouble()

        bundle.putDouble("value", MiscUtils.nanosToMillis(valueMicros))
        bundle.putDouble("Similar_Value", MiscUtils.nanosToMillisRounded(valueMicros))
        AnalyticsHelper.logEvent(bundle, "AD_Show_Value")

        // The same bundle is reused: its values are scaled by 0.8 for the D8 event, then restored
        // further down.
        bundle.putDouble("value", MiscUtils.nanosToMillis(valueMicros) * 0.8)
        bundle.putDouble("Similar_Value", MiscUtils.nanosToMillisRounded(valueMicros) * 0.8)
        AnalyticsHelper.logEvent(bundle, "AD_Show_D8_Value")

        val context = AppContext.get()
        val b = bundleOf(
            "fb_currency" to currencyCode,
            "fb_content_type" to adType,
            "precisionType" to precisionType
        )
        try {
            // Non-alphanumeric characters become underscores; "AdImpression" has none, so the name
            // passes through unchanged.
            val eventName = Pattern.compile("[^a-zA-Z0-9_]").matcher("AdImpression").replaceAll("_")
            com.facebook.appevents.n_2(context, null).e(
                b,
                eventName,
                MiscUtils.nanosToMillis(valueMicros)
            )
            ResponseLogger.traceCallSite(12)
        } catch (exception: Exception) {
        }

        bundle.putDouble("value", MiscUtils.nanosToMillis(valueMicros))
        bundle.putDouble("Similar_Value", MiscUtils.nanosToMillisRounded(valueMicros))
        // Restores the unscaled values and adds the date, so the Day0 and Day1 events carry the
        // full amounts.
        bundle.putString("currDate", MiscUtils.formatSlashDate(MiscUtils.normalizeToGmt8(System.currentTimeMillis())))
        var count: Int
        // -1 means unknown: no first-open time, or a parse failure. No day event is logged then.
        count = -1
        try {
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val longValue = UserPrefs.instance.getFirstOpenTime()
            count = longValue?.let {
                val gmt8Now = MiscUtils.normalizeToGmt8(System.currentTimeMillis())
                val dateNow = sdf.parse(sdf.format(Date(gmt8Now)))
                val datePast = sdf.parse(sdf.format(Date(MiscUtils.normalizeToGmt8(it.toLong()))))
                // Both times are cut to a midnight date, and the gap in ms is divided by
                // 86,400,000 and rounded. A first open yesterday gives 1 and logs AD_Show_Day1;
                // rounding also keeps a 23- or 25-hour day at 1.
                abs(Math.round((dateNow!!.time - datePast!!.time) / 86400000.0)).toInt()
            } ?: -1
        } catch (e: Exception) {
        }
        when (count) {
            0 -> {
                AnalyticsHelper.logEvent(bundle, "AD_Show_Day0")
            }
            1 -> {
                AnalyticsHelper.logEvent(bundle, "AD_Show_Day1")
            }
        }

        val d = SettingsStore
        // Each total adds this impression to its stored accumulator. The reportTotal methods then
        // either log it and reset it to 0, or store it back.
        val total001 = d.getLongSetting("value001") + valueMicros
        val total002 = d.getLongSetting("value002") + valueMicros
        val total003 = d.getLongSetting("value003") + valueMicros
        val total004 = d.getLongSetting("value004") + valueMicros
        val total005 = d.getLongSetting("value005") + valueMicros
        val total001D8 = d.getLongSetting("value001_d8") + valueMicros
        val total002D8 = valueMicros + d.getLongSetting("value002_d8")

        reportTotalRevenue(10000, total001, currencyCode, "AD_Total_001", "value001")
        reportTotalRevenue(20000, total002, currencyCode, "AD_Total_002", "value002")
        reportTotalRevenue(30000, total003, currencyCode, "AD_Total_003", "value003")
        reportTotalRevenue(40000, total004, currencyCode, "AD_Total_004", "value004")
        reportTotalRevenue(50000, total005, currencyCode, "AD_Total_005", "value005")

        reportTotalRevenueD8(10000, total001D8, currencyCode, "AD_Total_001_D8", "value001_d8")
        reportTotalRevenueD8(20000, total002D8, currencyCode, "AD_Total_002_D8", "value002_d8")
    }

    fun reportTotalRevenue(
        threshold: Int,
        value: Long,
        currencyCode: String,
        eventName: String,
        settingKey: String
    ) {
        // Example: stored 8,000 plus 3,000 gives 11,000 ≥ 10,000. AD_Total_001 is logged and
        // value001 goes back to 0, while value002, at 11,000 < 20,000, keeps accumulating.
        if (value >= threshold) {
            val bundle = Bundle().apply {
                putDouble("value", MiscUtils.nanosToMillis(value).toDouble())
                putString("currency", currencyCode)
                putDouble("Similar_Value", MiscUtils.nanosToMillisRounded(value).toDouble())
            }
            AnalyticsHelper.logEvent(bundle, eventName)
            // Only the lowest bucket also emits LTV_Revenue, with the same bundle.
            if (threshold == 10000) {
                AnalyticsHelper.logEvent(bundle, "LTV_Revenue")
            }
            SettingsStore.setLongSetting(0L, settingKey)
        } else {
            SettingsStore.setLongSetting(value, settingKey)
        }
    }

    fun reportTotalRevenueD8(
        threshold: Int,
        value: Long,
        currencyCode: String,
        eventName: String,
        settingKey: String
    ) {
        // The threshold is checked against 80% of the total, but the unscaled total is stored. A
        // total of 12,000 gives 9,600 < 10,000, so 12,000 is kept; another 500 makes 12,500 × 0.8
        // = 10,000, which logs 10,000 and resets the setting.
        val adjustedValue = (value * 0.8).toLong()
        if (adjustedValue >= threshold) {
            val bundle = Bundle().apply {
                putDouble("value", MiscUtils.nanosToMillis(adjustedValue).toDouble())
                putString("currency", currencyCode)
                putDouble("Similar_Value", MiscUtils.nanosToMillisRounded(adjustedValue).toDouble())
            }
            AnalyticsHelper.logEvent(bundle, eventName)
            SettingsStore.setLongSetting(0L, settingKey)
        } else {
            SettingsStore.setLongSetting(value, settingKey)
        }
    }

    /**
     * The splash's warm-up once consent allows ads: the interstitial of unit and the rewarded ad
     * (each skipped while ads are disabled).
     */
    fun preloadAll(activity: Activity, unit: TypedIdList) {
        AdManager.preloadInterstitial(activity, unit)
        // A rewarded preload runs only when the glide call yields a unit; false keeps the
        // disabled-ads check in preloadRewarded.
        com.bumptech.glide.d_2.g()?.let { AdManager.preloadRewarded(activity, it, false) }
    }

    /** Loads the native ad of one named position ahead of the screen that binds it. */
    fun preload(level: Int, context: Context, unit: TypedIdList, showPosition: String) {
        AdManager.loadNativeAdForPosition(level, context, unit, showPosition)
    }

    fun preloadInterstitial(context: Context, unit: TypedIdList) {
        if (AdManager.isAdsDisabled) return
        AdManager.loadInterstitial(0, context, unit)
    }

    fun preloadRewarded(context: Context, unit: TypedIdList, isFrontInt: Boolean) {
        // true skips the isAdsDisabled check, so the rewarded load can run even while ads are
        // disabled.
        if (!isFrontInt) {
            if (AdManager.isAdsDisabled) return
        }
        AdManager.loadRewarded(0, context, unit)
    }

    fun preloadNativeAd(context: Activity, unit: TypedIdList) {
        // Uses the shared nativeLoading flag, so only one loadNativeAd chain runs at a time.
        if (!AdManager.isAdsDisabled && !nativeLoading) {
            AdManager.loadNativeAd(0, context, unit)
        }
    }

    fun bindNativeAd(view: NativeAdView2?, showPosition: String) {
        // Only these three positions can be bound here; pause-player ads go through
        // bindPausePlayerNativeAd.
        if (AdManager.isAdsDisabled || showPosition !in
                arrayOf("native_guide_bottom", "native_type_bottom", "native_new_reward_popup")) return

        val ad = when (showPosition) {
            "native_guide_bottom" -> nativeGuideBottomAd
            "native_type_bottom" -> nativeTypeBottomAd
            "native_new_reward_popup" -> nativeNewRewardPopupAd
            else -> null
        } ?: return

        val placementUnit = com.bumptech.glide.d_2.f(0)!!
        view?.apply {
            visibility = View.VISIBLE
            setNativeAd(ad)
            // Revenue for this placement is attributed to the unit from d_2.f(0), not to the unit
            // that loaded the ad.
            ad.setOnPaidEventListener(AdPaidEventListener(placementUnit, showPosition, 3))
        }
    }

    fun bindPausePlayerNativeAd(view: PauseNativeAdView?) {
        if (AdManager.isAdsDisabled) return
        val adUnit = com.bumptech.glide.d_2.f(0)!!
        val ad = nativePausePlayerAd
        if (ad != null) {
            // The stored ad is used once: the field is nulled and a replacement load starts. With
            // a null view, nothing happens, and neither the clear nor the reload runs.
            view?.apply {
                visibility = View.VISIBLE
                setNativeAd(ad)
                ad.setOnPaidEventListener(NativePaidEventListener(adUnit, 1))
                nativePausePlayerAd = null
                AdManager.loadNativeAdForPosition(0, AppContext.get(), adUnit, "native_pause_player")
            }
        } else {
            AdManager.loadNativeAdForPosition(0, AppContext.get(), adUnit, "native_pause_player")
        }
    }

    fun loadNativeAdInActivity(
        level: Int,
        activity: Activity, nativeAdView: NativeAdView2?,
        unit: TypedIdList,
        showPosition: String
    ) {
        if (AdManager.isAdsDisabled || level > unit.ids.lastIndex) return
        when (showPosition) {
            "native_wallet_task" -> {
                // The wallet-task and spin positions each have a flag that rejects a second
                // request. Other positions load without a guard.
                if (nativeWalletTaskLoading) return
                nativeWalletTaskLoading = true
            }
            "native_spin" -> {
                if (nativeSpinLoading) return
                nativeSpinLoading = true
            }
            else -> {
            }
        }

        val adId = unit.ids[level]
        AdLoader.Builder(
            activity,
            if (AdManager.adLoadFailures >= 10) "ca-app-pub-3940256099942544/2247696110" else adId
        ).apply {
            // The ad goes straight into the given view rather than into a field, so it is never
            // cached for later.
            forNativeAd { ad ->
                nativeAdView?.apply { visibility = View.VISIBLE; setNativeAd(ad) }
                ad.setOnPaidEventListener(AdPaidEventListener(unit, showPosition, 0))
            }
            withAdListener(WalletSpinAdListener(level, activity, nativeAdView, unit, showPosition))
        }.build().loadAd(AdManager.adRequest)
    }

    fun loadNativeAdForPosition(
        level: Int, context: Context, unit: TypedIdList, showPosition: String
    ) {
        if (level > unit.ids.lastIndex || AdManager.isAdsDisabled
            || showPosition !in AdManager.nativeSlotNames) {
            return
        }

        // Only the pause-player position is guarded against overlapping loads. For the other
        // positions, a later load's ad simply replaces the field.
        if (showPosition == "native_pause_player") {
            if (AdManager.nativePausePlayerLoading) return
            AdManager.nativePausePlayerLoading = true
        }

        val adId = unit.ids[level]
        AdLoader.Builder(
            context,
            if (AdManager.adLoadFailures >= 10) "ca-app-pub-3940256099942544/2247696110" else adId
        ).apply {
            // Each position writes its own field, which bindNativeAd and bindPausePlayerNativeAd
            // later read.
            forNativeAd { ad ->
                when (showPosition) {
                    "native_guide_bottom" -> nativeGuideBottomAd = ad
                    "native_type_bottom" -> nativeTypeBottomAd = ad
                    "native_guide_full" -> nativeGuideFullAd = ad
                    "native_new_reward_popup" -> nativeNewRewardPopupAd = ad
                    "native_pause_player" -> nativePausePlayerAd = ad
                }
            }
            withAdListener(NamedAdListener(level, context, unit, showPosition))
        }.build().loadAd(AdManager.adRequest)
    }

    // AdManager.instance and rewardedPopup: other names the callers use.
    @JvmField
    val instance = this

    /**
     * Shows with no cooldown check and with the default arguments of showRewarded.
     */
    fun rewardedPopup(activity: Activity, unit: TypedIdList, position: String, callback: AdEventListener) =
        showRewarded(activity, unit, position, callback)

    fun showInterstitialWithCooldown(activity: Activity, unit: TypedIdList, position: String,
                                     callback: AdEventListener) {
        val now = SystemClock.elapsedRealtime()
        // Uses the elapsedRealtime clock with a 60,000 ms window. With the last show at 100,000
        // and now 130,000, the gap of 30,000 is too short, so onCantShow fires.
        if (now - lastInterstitialShowTime < 60_000) {
            callback.onCantShow()
            return
        }
        showInterstitial(unit, position, callback, activity, true)
    }

    /**
     * The same with a block instead of a listener: [onReward] runs when the ad closes after its
     * reward was earned, or at once when no ad can be shown (cooldown, none loaded, show failed).
     */
    fun showRewardedWithCooldown(activity: Activity, unit: TypedIdList, position: String, onReward: () -> Unit) {
        // Captured by the listener below, so each call tracks its own reward state.
        var earned = false
        showRewardedWithCooldown(activity, unit, position, object : AdEventListener {
            override fun onAdShow() {}
            override fun onAdEarn() { earned = true }
            override fun onAdClose() { if (earned) onReward() }
            override fun onAdShowFail() = onReward()
            override fun onCantShow() = onReward()
        })
    }

    fun showRewardedWithCooldown(activity: Activity, unit: TypedIdList, position: String,
                                 callback: AdEventListener) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastRewardedShowTime < 60_000) {
            callback.onCantShow()
            return
        }
        showRewarded(activity, unit, position, callback, true)
    }

    fun showInterstitial(
        unit: TypedIdList, position: String, callback: AdEventListener,
        activity: Activity, forcedClick: Boolean
    ) {
        val adName = unit.name
        if (!AdManager.isAdsDisabled) {
            var ad = interstitialAds[adName]
            // When nothing is cached, a level-0 load starts, but this call still ends in
            // onCantShow. The caller must try again once the load has finished.
            if (ad == null && !interstitialLoading) {
                AdManager.loadInterstitial(0, activity, unit)
            }
            if (ad != null) {
                ad = interstitialAds[adName]
                ad?.fullScreenContentCallback =
                    FullScreenCallback(unit, position, callback, forcedClick, activity)
                // Paid events from this interstitial are tagged with 2; the other call sites pass
                // 0, 1 or 3.
                ad?.onPaidEventListener = AdPaidEventListener(unit, position, 2)
                ad?.show(activity)
                return
            }
        }
        callback.onCantShow()
    }

    fun showRewarded(
        activity: Activity, unit: TypedIdList, position: String,
        callback: AdEventListener, withCooldown: Boolean = false,
        forcedClick: Int = 0
    ) {
        val adName = unit.name
        // Subscribers get the reward without an ad: onAdEarn and then onAdClose fire at once. A
        // nonzero forcedClick skips this. isAdsDisabled is not consulted on this path.
        if (UserPrefs.instance.isSubsUser2 && forcedClick == 0) {
            callback.onAdEarn()
            callback.onAdClose()
            return
        }
        var ad = rewardedAds[adName]
        // As with interstitials, a missing ad starts a level-0 load and the caller gets onCantShow
        // for now.
        if (ad == null && !rewardedLoading) {
            AdManager.loadRewarded(0, activity, unit)
        }
        if (ad == null) {
            callback.onCantShow()
            return
        }
        ad = rewardedAds[adName]
        ad?.fullScreenContentCallback =
            FullScreenCallback(unit, position, callback, activity, withCooldown)
        ad?.onPaidEventListener = AdPaidEventListener(unit, position, 1)
        // DispatchAdapter receives the callback and the unit, alongside the full-screen callback
        // set above.
        ad?.show(activity, DispatchAdapter(16, callback, unit))
    }
}
