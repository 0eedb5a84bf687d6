/*
 * Completes one step of a rewarded ad waterfall over config.ids. A failure drops any cached ad for
 * config.name, clears AdManager.rewardedLoading and tries the next index. A success caches the ad
 * under config.name and clears the flag.
 */
package com.norletor.video.shorts.google.ad

import android.content.Context
import app.log.ResponseLogger
import app.model2.TypedIdList
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback constructor(
    private val index: Int,
    private val context: Context,
    private val config: TypedIdList
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        val adUnitId = config.ids[index]
        error.message
        ResponseLogger.traceCallSiteDefault()
        // Removing the ad before the retry means a failed step never leaves an older ad cached
        // under this name.
        AdManager.rewardedAds.remove(config.name)
        AdManager.rewardedLoading = false
        AdManager.loadRewarded(index + 1, context, config)
    }

    override fun onAdLoaded(rewardAd: RewardedAd) {
        val adUnitId = config.ids[index]
        ResponseLogger.traceCallSiteDefault()
        AdManager.rewardedAds[config.name] = rewardAd
        AdManager.rewardedLoading = false
    }
}
