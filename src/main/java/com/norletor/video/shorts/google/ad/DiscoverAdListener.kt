/*
 * Handles load and click events for a native ad in a waterfall over config.ids. A failure clears
 * AdManager.nativeLoading and retries with the next index. A success clears the flag and starts a
 * new load from index 0. Clicks raise the stored click count and are logged under
 * native_discover_item.
 */
package com.norletor.video.shorts.google.ad

import android.content.Context
import app.log.ResponseLogger
import app.model2.TypedIdList
import app.settings.SettingsStore
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class DiscoverAdListener constructor(
    private val index: Int,
    private val context: Context,
    private val config: TypedIdList
) : AdListener() {
    override fun onAdClicked() {
        SettingsStore.adClickCount = SettingsStore.adClickCount + 1
        AdManager.logAdClick(
            type = config.type,
            position = "native_discover_item"
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val adUnitId = config.ids[index]
        error.message
        ResponseLogger.traceCallSiteDefault()
        AdManager.nativeLoading = false
        AdManager.loadNativeAd(index + 1, context, config)
    }

    override fun onAdLoaded() {
        val adUnitId = config.ids[index]
        ResponseLogger.traceCallSiteDefault()
        AdManager.nativeLoading = false
        AdManager.loadNativeAd(0, context, config)
    }
}
