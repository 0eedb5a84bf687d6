/*
 * Reloads product details, then re-checks subscription purchases without naming one product.
 */
package com.norletor.video.shorts.manager.billing

internal suspend fun BillingManager.billingSync() {
    loadProductDetails()
    checkSubscriptionPurchase(null)
}
