/*
 * Turns a non-empty product list into a map from product id to price and passes both to the
 * activity's onProductDetailsUpdated; an empty list does nothing.
 */
package com.norletor.video.shorts.base

import com.android.billingclient.api.ProductDetails
import app.log.ResponseLogger
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsCollector(val activity: BaseActivity<*>) :
      FlowCollector<List<ProductDetails>> {

    override suspend fun emit(value: List<ProductDetails>) {
  if (value.isNotEmpty()) {
      value.toString()
                ResponseLogger.log(12)
                val priceMap = mutableMapOf<String, String?>()
                for (pd in value) {
                    // Subscriptions use the first phase of the first offer. Products whose price
                    // resolves to null are dropped by the filter below, so the map can hold fewer
                    // entries than the list.
                    priceMap[pd.productId] = if (pd.productType == "subs") {
                        pd.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    } else {
                        pd.oneTimePurchaseOfferDetails?.formattedPrice
                    }
                }
                activity.onProductDetailsUpdated(value, priceMap.filterValues { it != null }.mapValues { it.value!! })
            }
    }
}
