/*
 * Publishes the purchase list when isValid is true and clears it otherwise.
 */
package com.norletor.video.shorts.manager.billing

import com.android.billingclient.api.Purchase

internal suspend fun BillingManager.purchaseUpdate(
    isValid: Boolean,
    mPurchasesList: List<Purchase>
) {
    _purchases.value = if (isValid) {
        mPurchasesList
    } else {
        emptyList()
    }
    // The list is set before the flag is emitted, so a collector reacting to the flag reads the
    // updated list.
    _events.emit(isValid)
}
