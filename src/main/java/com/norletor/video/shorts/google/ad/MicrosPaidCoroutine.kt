/*
 * Converts a micros amount to a price with MiscUtils.microsToPrice and passes it to postAdClick,
 * from the caller's coroutine scope.
 */
package com.norletor.video.shorts.google.ad

import app.billing.postAdClick
import app.reflect.MiscUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.microsPaidCoroutine(microsValue: Long) {
    val price = MiscUtils.microsToPrice(microsValue)
    postAdClick(
        price = price
    )
}
