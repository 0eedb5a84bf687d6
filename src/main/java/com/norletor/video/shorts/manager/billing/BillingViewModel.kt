package com.norletor.video.shorts.manager.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/**
 * Uses the shared BillingManager instance, so product and purchase state outlive this view model.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    val billingManager: BillingManager =
        BillingManager.getInstance(application.applicationContext)

    val subscriptionsState: StateFlow<List<ProductDetails>> = billingManager.productDetails

    val purchasesState: StateFlow<List<Purchase>> = billingManager.purchases

    val purchaseUpdates =
        billingManager.events // Flow chứa thông tin về sự kiện mua hàng (thành công hay thất bại).

    /** The same flows as the base classes' billing observers read them. */
    val productDetails: StateFlow<List<ProductDetails>> get() = subscriptionsState

    val purchaseResults: StateFlow<List<Purchase>> get() = purchasesState

    /**
     * The purchase outcome for onPurchasesState: true once a subscription is verified, false when
     * the purchase failed, was cancelled or was reset.
     */
    val purchaseEvents: Flow<Boolean> = merge(
        billingManager.purchaseStates,
        billingManager.events.mapNotNull { event ->
            when (event) {
                BillingEvent.SubscriptionFound -> true
                BillingEvent.PurchaseCanceled, is BillingEvent.Error -> false
                BillingEvent.PurchaseSuccess -> null
            }
        },
    )

    /** What the screens react to: the products with their store prices, and the verified purchases. */
    sealed class Event {
        data class OnProductDetailsResponse(
            val productDetailsList: List<ProductDetails>,
            val priceStrMap: Map<String, String>,
        ) : Event()

        data object TriggerBillingFlow : Event()

        data class OnPurchasesQueryResponse(val purchases: List<Purchase>) : Event()
    }

    val events: Flow<Event> = merge(
        subscriptionsState.map { list ->
            Event.OnProductDetailsResponse(list, list.mapNotNull { d -> formattedPrice(d)?.let { d.productId to it } }.toMap())
        },
        purchasesState.map { Event.OnPurchasesQueryResponse(it) },
    )

    /** The first pricing phase of a subscription's first offer, or a one-time product's price. */
    private fun formattedPrice(details: ProductDetails): String? =
        if (details.productType == BillingClient.ProductType.SUBS) {
            details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        } else {
            details.oneTimePurchaseOfferDetails?.formattedPrice
        }

    /**
     * Only SUBS products can return true; any other type gives false even if owned. A purchase
     * matches only if it lists skuId and is PURCHASED, so PENDING does not count.
     */
    fun isSkuPurchased(sku: BillingProduct): Boolean {
        if (sku.skuType == BillingClient.ProductType.SUBS) {
            return purchasesState.value.any { purchase ->
                purchase.products.contains(sku.skuId) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }
        }
        return false
    }

    /** Same as isSkuPurchased (the base classes' purchase collectors call it so). */
    fun isPurchased(sku: BillingProduct): Boolean = isSkuPurchased(sku)

    fun launchPurchaseFlow(
        activity: Activity,
        productDetails: ProductDetails,
    ) {
        // Only the first offer is used. Products without subscriptionOfferDetails get no offer
        // token.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        if (offerToken != null) {
            productDetailsParamsBuilder.setOfferToken(offerToken)
        }

        val productDetailsParamsList = listOf<BillingFlowParams.ProductDetailsParams>(productDetailsParamsBuilder.build())

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingManager.billingClient.launchBillingFlow(activity, billingFlowParams)
    }


}
