package com.norletor.video.shorts.manager.billing

/** What a purchase flow ended with, as BillingManager reports it on its event flow. */
sealed class BillingEvent {
    data object PurchaseSuccess : BillingEvent()

    data object PurchaseCanceled : BillingEvent()

    data object SubscriptionFound : BillingEvent()

    data class Error(val message: String?) : BillingEvent()
}
