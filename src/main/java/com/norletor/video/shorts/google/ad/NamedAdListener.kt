/*
 * Drives a native ad waterfall for a named placement. Clicks raise the stored click count, are
 * logged with the placement and then traced. A load failure retries
 * AdManager.loadNativeAdForPosition with the next index and the same placement.
 */
package com.norletor.video.shorts.google.ad

import android.content.Context
import app.log.ResponseLogger
import app.model2.TypedIdList
import app.settings.SettingsStore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NamedAdListener constructor(
    private val index: Int,
    private val context: Context,
    private val config: TypedIdList,
    private val placement: String
) : AdListener() {
    override fun onAdClicked() {
        SettingsStore.adClickCount = SettingsStore.adClickCount + 1
        AdManager.logAdClick(
            type = config.type,
            position = placement
        )
        ResponseLogger.traceCallSiteDefault()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val adUnitId = config.ids[index]
        error.message
        ResponseLogger.traceCallSiteDefault()
        // Only native_pause_player has a loading flag here. Other placements retry or finish
        // without touching any flag.
        if (placement == "native_pause_player") {
            AdManager.nativePausePlayerLoading = false
        }
        AdManager.loadNativeAdForPosition(index + 1, context, config, placement)
    }

    /**
     * A success does not start another load.
     */
    override fun onAdLoaded() {
        val adUnitId = config.ids[index]
        ResponseLogger.traceCallSiteDefault()
        if (placement == "native_pause_player") {
            AdManager.nativePausePlayerLoading = false
        }
    }
}
