package com.norletor.video.shorts.google.ad

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The background step of AdManager.onPaidEvent: reports the paid value of an impression, in micros,
 * to the server through microsPaidCoroutine.
 */
class MicrosPaidCountHolder(
    private val valueMicros: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.microsPaidCoroutine(valueMicros)
    }
}
