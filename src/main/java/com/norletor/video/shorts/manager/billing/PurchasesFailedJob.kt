package com.norletor.video.shorts.manager.billing

import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the manager's scope when a purchases update fails (a response code other than OK, or
 * OK without a list): resets the purchase state, so collectors of the events flow learn that no
 * valid purchase came. The second constructor argument is the continuation slot of a suspend
 * lambda; callers pass null.
 */
class PurchasesFailedJob(private val manager: BillingManager, completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.resetPurchaseState()
    }
}
