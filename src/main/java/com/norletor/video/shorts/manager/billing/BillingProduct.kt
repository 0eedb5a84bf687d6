package com.norletor.video.shorts.manager.billing

import androidx.annotation.StringRes
import com.android.billingclient.api.BillingClient
import com.norletor.video.shorts.R

/**
 * The Premium plans sold in the store, in the order the plan lists show them: their store product id
 * and type, the plan's description, and the US-dollar price shown until the store's own price arrives.
 */
enum class BillingProduct(
    val skuId: String,
    val skuType: String,
    @StringRes val descResId: Int,
    val defPriceUSD: Double,
) {
    SUB_WEEKLY("shorts_premium_weekly", BillingClient.ProductType.SUBS, R.string.weekly, 2.99),
    SUB_MONTHLY("shorts_premium_monthly", BillingClient.ProductType.SUBS, R.string.monthly, 7.99),
    SUB_YEARLY("shorts_premium_yearly", BillingClient.ProductType.SUBS, R.string.yearly, 39.99),
}
