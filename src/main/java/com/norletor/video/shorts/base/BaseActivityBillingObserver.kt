/*
 * While the activity is at least STARTED, this collects product details and both purchase flows
 * from its billing view model, each in its own child coroutine. repeatOnLifecycle cancels them on
 * stop, relaunches them on the next start, and keeps invoke suspended until the activity is
 * destroyed.
 */
package com.norletor.video.shorts.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class BaseActivityBillingObserver(
    private val activity: BaseActivity<ViewDataBinding>
) {
    suspend fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.billingViewModel.productDetails.collect(ProductDetailsCollector(activity))
            }
            launch {
                activity.billingViewModel.purchaseResults.collect(PurchaseCollector(activity, 0))
            }
            launch {
                activity.billingViewModel.purchaseEvents.collect(PurchaseCollector(activity, 1))
            }
        }
    }
}
