/*
 * Handles events for a native ad loaded inside an Activity for the wallet-task or spin placement.
 * Clicks raise the stored click count and are logged with the placement. A load failure clears
 * that placement's loading flag and retries AdManager.loadNativeAdInActivity with the next index,
 * passing along the same Activity and the optional NativeAdView2.
 */
package com.norletor.video.shorts.google.ad

import android.app.Activity
import app.log.ResponseLogger
import app.model2.TypedIdList
import app.settings.SettingsStore
import ads.NativeAdView2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class WalletSpinAdListener constructor(
    private val index: Int,
    private val activity: Activity,
    private val callback: NativeAdView2?,
    private val config: TypedIdList,
    private val placement: String
) : AdListener() {
    override fun onAdClicked() {
        SettingsStore.adClickCount = SettingsStore.adClickCount + 1
        AdManager.logAdClick(
            type = config.type,
            position = placement
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val adUnitId = config.ids[index]
        error.message
        ResponseLogger.traceCallSiteDefault()
        // Any other placement matches no branch, so no flag is cleared before the retry.
        when (placement) {
            "native_wallet_task" -> {
                AdManager.nativeWalletTaskLoading = false
            }

            "native_spin" -> {
                AdManager.nativeSpinLoading = false
            }
        }

        AdManager.loadNativeAdInActivity(
            index + 1, activity, callback, config, placement
        )
    }

    /**
     * A success only clears the flag and does not start another load.
     */
    override fun onAdLoaded() {
        val adUnitId = config.ids[index]
        ResponseLogger.traceCallSiteDefault()
        when (placement) {
            "native_wallet_task" -> {
                AdManager.nativeWalletTaskLoading = false
            }

            "native_spin" -> {
                AdManager.nativeSpinLoading = false
            }
        }
    }

    /**
     * Impressions are accepted and ignored.
     */
    override fun onAdImpression() {
    }

}
