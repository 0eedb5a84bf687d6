/*
 * Reports native ad revenue to AdManager.onPaidEvent with the config's name and type, choosing the
 * placement label from index.
 */
package com.norletor.video.shorts.google.ad

import app.model2.TypedIdList
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * 原生广告收入上报监听器
 * @param index 0=native_guide_full，其他=native_pause_player
 */
class NativePaidEventListener(
    private val config: TypedIdList,
    private val index: Int
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Any nonzero index, negative ones included, falls to else; index 2, for example, is
        // reported as native_pause_player.
        when (index) {
            0 -> {
                AdManager.onPaidEvent(
                    adValue,
                    config.name,
                    config.type,
                    "native_guide_full"
                )
            }

            else -> {
                AdManager.onPaidEvent(
                    adValue,
                    config.name,
                    config.type,
                    "native_pause_player"
                )
            }
        }
    }
}
