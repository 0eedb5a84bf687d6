/*
 * Re-checks the subscription named by the purchase's first product id; an empty products list
 * throws IndexOutOfBoundsException.
 */
package com.norletor.video.shorts.manager.billing

import com.android.billingclient.api.Purchase

internal suspend fun BillingManager.purchaseProduct(
    purchase: Purchase
) {
    // Lấy thông tin sản phẩm
    val productId = purchase.products[0]
    checkSubscriptionPurchase(productId)
}
