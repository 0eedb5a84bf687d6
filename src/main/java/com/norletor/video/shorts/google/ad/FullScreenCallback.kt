/*
 * Reacts to the full-screen lifecycle of an interstitial ad (mode 0) or a rewarded ad (mode 1)
 * shown for a placement. Each outcome notifies the AdEventListener. It also keeps AdManager's
 * caches, keyed by config.name, filled: the used or failed ad is removed and a new load starts at
 * index 0. Interstitials are replaced as soon as they show, rewarded ads only when dismissed or
 * when they fail to show. If shouldSaveTime is set, dismissal records that mode's last show time.
 */
package com.norletor.video.shorts.google.ad

import android.app.Activity
import android.os.SystemClock
import app.log.ResponseLogger
import app.model2.TypedIdList
import app.settings.SettingsStore
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback : FullScreenContentCallback {

    /**
     * This constructor takes activity before shouldSaveTime and selects rewarded mode. The other
     * constructor differs only in that order, so swapping those two arguments at a call site
     * switches the mode.
     */
    constructor(
        config: TypedIdList,
        placement: String,
        callback: AdEventListener,
        activity: Activity,
        shouldSaveTime: Boolean,
    ) : super(){
        this.mode = 1
        this.config = config
        this.placement = placement
        this.callback = callback
        this.activity = activity
        this.shouldSaveTime = shouldSaveTime
    }

    constructor(
        config: TypedIdList,
        placement: String,
        callback: AdEventListener,
        shouldSaveTime: Boolean,
        activity: Activity,
    ) : super(){
        this.mode = 0
        this.config = config
        this.placement = placement
        this.callback = callback
        this.shouldSaveTime = shouldSaveTime
        this.activity = activity
    }

    // 0 = 插屏广告，1 = 激励广告
    private val mode: Int
    private val config: TypedIdList
    private val placement: String
    private val callback: AdEventListener
    private val activity: Activity
    /**
     * When false, dismissal leaves AdManager's last-show timestamps untouched.
     */
    private val shouldSaveTime: Boolean

    override fun onAdClicked() {
        SettingsStore.adClickCount = SettingsStore.adClickCount + 1
        AdManager.logAdClick(
            type = config.type,
            position = placement
        )
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                callback.onAdClose()
                if (shouldSaveTime) {
                    // elapsedRealtime counts from boot and does not change with the wall clock, so
                    // intervals measured against it stay correct.
                    AdManager.lastInterstitialShowTime = SystemClock.elapsedRealtime()
                }
            }

            else -> {
                callback.onAdClose()
                // The shown rewarded ad is dropped from the cache before the reload, so the used
                // instance is not kept under this name.
                AdManager.rewardedAds.remove(config.name)
                AdManager.loadRewarded(0, activity, config)
                if (shouldSaveTime) {
                    AdManager.lastRewardedShowTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (mode) {
            0 -> {
                error.message
                ResponseLogger.traceCallSiteDefault()
                AdManager.interstitialAds.remove(config.name)
                AdManager.loadInterstitial(0, activity, config)
                callback.onAdShowFail()
            }

            else -> {
                error.message
                ResponseLogger.traceCallSiteDefault()
                AdManager.rewardedAds.remove(config.name)
                AdManager.loadRewarded(0, activity, config)
                callback.onAdShowFail()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                ResponseLogger.traceCallSiteDefault()
                // Removal and reload happen when the ad shows, not on dismissal, so a new
                // interstitial can load while this one is still on screen.
                AdManager.interstitialAds.remove(config.name)
                AdManager.loadInterstitial(0, activity, config)
                callback.onAdShow()
            }

            else -> {
                callback.onAdShow()
                ResponseLogger.traceCallSiteDefault()
            }
        }
    }
}
