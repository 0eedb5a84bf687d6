/*
 * Turns each non-empty list of billing product details into a map from product ID to display
 * price, then passes the list and the map to the fragment. A subscription takes the first pricing
 * phase of its first offer. Any other product takes its one-time offer price. A product without a
 * price is left out of the map, so the map can have fewer entries than the list.
 */
package com.norletor.video.shorts.base

import androidx.databinding.ViewDataBinding
import app.log.ResponseLogger
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class ProductPriceCollector(
    private val fragment: BaseNavFragment<ViewDataBinding>
) : FlowCollector<List<ProductDetails>> {
    override suspend fun emit(value: List<ProductDetails>) {
        if (value.isEmpty()) return
        value.toString()
        ResponseLogger.log(12)
        val productDetailsMap = LinkedHashMap<String, String?>()
        for (productDetails in value) {
            val productId = productDetails.productId
            val priceText: String? = if (productDetails.productType == "subs") {
                val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
                val formattedPrice = subscriptionOfferDetails?.get(0)
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.get(0)
                    ?.formattedPrice
                formattedPrice
            } else {
                productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            }
            // A repeated product ID overwrites the earlier entry, so the later product's price
            // wins.
            productDetailsMap[productId] = priceText
        }
        fragment.onProductDetailsUpdated(
            value,
            productDetailsMap.filterValues { it != null }.mapValues { it.value!! }
        )
    }
}
