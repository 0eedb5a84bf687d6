/*
 * Emits false on _events and leaves _purchases unchanged, unlike purchaseUpdate.
 */
package com.norletor.video.shorts.manager.billing

internal suspend fun BillingManager.resetPurchaseState() {
    _events.emit(false)

}
