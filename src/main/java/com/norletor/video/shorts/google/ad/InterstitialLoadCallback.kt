/*
 * Completes one step of an interstitial waterfall over config.ids. On failure, it drops any cached
 * ad for config.name, clears AdManager.interstitialLoading and asks for the next index. On
 * success, it caches the ad under config.name, writes the current wall-clock time to the default
 * MMKV under the same key, and clears the loading flag.
 */
package com.norletor.video.shorts.google.ad

import android.content.Context
import app.log.ResponseLogger
import app.model2.TypedIdList
import app.strings.StringDecoder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tencent.mmkv.MMKV

class InterstitialLoadCallback constructor(
    private val index: Int,
    private val context: Context,
    private val config: TypedIdList
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        val adUnitId = config.ids[index]
        error.message
        ResponseLogger.traceCallSiteDefault()
        AdManager.interstitialAds.remove(config.name)
        AdManager.interstitialLoading = false
        AdManager.loadInterstitial(index + 1, context, config)
    }

    override fun onAdLoaded(insertAd: InterstitialAd) {
        val adUnitId = config.ids[index]
        ResponseLogger.traceCallSiteDefault()
        AdManager.interstitialAds[config.name] = insertAd
        StringDecoder.decode(-10891987178433L)
        // This value is milliseconds since the epoch, unlike the elapsedRealtime stamps used for
        // show times.
        MMKV.defaultMMKV().putLong(
            config.name,
            System.currentTimeMillis()
        )
        AdManager.interstitialLoading = false
    }
}
