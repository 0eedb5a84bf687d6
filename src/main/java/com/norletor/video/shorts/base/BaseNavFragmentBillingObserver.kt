/*
 * Does the same job for a fragment: while the fragment's own lifecycle is at least STARTED, three
 * child coroutines collect product details and the two purchase flows. repeatOnLifecycle cancels
 * them when the fragment stops, relaunches them when it restarts, and keeps invoke suspended until
 * the fragment is destroyed.
 */
package com.norletor.video.shorts.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class BaseNavFragmentBillingObserver(
    private val fragment: BaseNavFragment<ViewDataBinding>
) {
    suspend fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.billingViewModel.productDetails.collect(ProductPriceCollector(fragment))
            }
            launch {
                fragment.billingViewModel.purchaseResults.collect(FragmentPurchaseCollector(fragment, 0))
            }
            launch {
                fragment.billingViewModel.purchaseEvents.collect(FragmentPurchaseCollector(fragment, 1))
            }
        }
    }
}
