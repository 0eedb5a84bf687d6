package com.norletor.video.shorts.google.ad

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The background step of AdManager.logAdClick: reports the ad click to the server through
 * preloadAdCoroutine (postAdClick with type 1).
 */
class AdClickCountHolder(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.preloadAdCoroutine()
    }
}
