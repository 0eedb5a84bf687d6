/*
 * Calls postAdClick with type 1 from the caller's coroutine scope.
 */
package com.norletor.video.shorts.google.ad

import app.billing.postAdClick
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.preloadAdCoroutine() {
    postAdClick(type = 1)
}
