/*
 * Records a subscription purchase for upload. The product id is matched to a BillingProduct, the
 * cached price is converted, and the resulting PurchaseOrderUpload is stored through
 * SessionHelper. An unknown product id returns before anything is saved.
 */
package com.norletor.video.shorts.manager.billing

import app.billing.PurchaseOrderUpload
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import app.billing.SessionHelper

internal suspend fun BillingManager.purchaseLog(
    productId: String,
    purchase: Purchase
) {
    // Tìm BillingProduct theo productId
    val product = BillingProduct.entries.find { it.skuId == productId } ?: return
    // Only subscriptions are recorded; other product types fall through and nothing is saved.
    if (product.skuType==BillingClient.ProductType.SUBS) {
        // Lấy thông tin giá của subs
        val productDetailsCode =
            BillingManager.priceCache[product.skuId]?.keys?.last()
        // This value pairs with the last key in the map's iteration order. If priceCache has no
        // entry for the sku, both lookups are null, and an empty cached map makes last() throw
        // NoSuchElementException.
        val priceAmountMicros =
            BillingManager.priceCache[product.skuId]?.values?.last()
        // When the cache lacks the sku, the code and amount passed here are null, and defPriceUSD
        // goes along with them.
        val resultPrice = convertPriceMicros(
            productDetailsCode,
            priceAmountMicros,
            product.defPriceUSD
        )
        // Tạo đối tượng PurchaseOrderUpload
        val purchaseOrderUpload = PurchaseOrderUpload(
            purchaseTime = purchase.purchaseTime,
            purchaseToken = purchase.purchaseToken,
            productType = product.skuType ?: "",
            productId = product.skuId,
            productPrice = resultPrice,
            isIncludeFreeSub = false
        )
        // Lưu đối tượng PurchaseOrderUpload
        SessionHelper.saveDataPurchase(purchaseOrderUpload)

    }

}
