/*
 * Forwards each paid event from a Google Mobile Ads object to AdManager.onPaidEvent, together with
 * the config's name and type and the fixed placement string.
 */
package com.norletor.video.shorts.google.ad

import app.model2.TypedIdList
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class AdPaidEventListener(
    private val config: TypedIdList,
    private val placement: String,
    private val index: Int
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Every branch, including else, makes the same call, so index does not change what is
        // reported.
        when (index) {
            0 -> {
                AdManager.onPaidEvent(adValue, config.name, config.type, placement)
            }

            1 -> {
                AdManager.onPaidEvent(adValue, config.name, config.type, placement)
            }

            2 -> {
                AdManager.onPaidEvent(adValue, config.name, config.type, placement)
            }

            else -> {
                AdManager.onPaidEvent(adValue, config.name, config.type, placement)
            }
        }
    }
}
