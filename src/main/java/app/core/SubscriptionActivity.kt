/*
 * Shows the subscription plans and drives purchases through billingViewModel. setView fills the
 * plan list with one item per BillingProduct at default USD prices. onProductDetailsUpdated later
 * swaps in store prices and keeps the product details that the subscribe button needs. The confirm
 * button checks for an active subscription behind a loading popup, and purchase results open a
 * success or failure popup; each popup is created on first use.
 */
package app.core

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.facebook.appevents.cloudbridge.e_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivitySubsBinding
import com.norletor.video.shorts.manager.billing.BillingProduct
import app.dto.PurchaseItem
import app.reflect.intDpToPx
import app.reflect.strikethroughDoubledPrice
import app.log.ResponseLogger
import app.settings.UserPrefs
import kotlinx.coroutines.launch

class SubscriptionActivity : BaseActivity<ActivitySubsBinding>(R.layout.activity_subs) {
    companion object {
        const val INDEX_NONE = 0
        const val STATE = INDEX_NONE
    }

    /** 产品列表*/
    private var productDetailsList: List<ProductDetails>? = null
    /** 产品价格映射表, Key: subscription id, Value: subscription price string*/
    private var priceStrMap: Map<String, String>? = null
    /** 当前选中项索引*/
    @JvmField
    var selectedPosition = INDEX_NONE + 2
    /** 购买成功弹出框*/
    private val successPopup by lazy {
        SubsRetainTask(this, 0).invoke() as BasePopupView
    }
    /** 购买失败弹出框*/
    private val failurePopup by lazy {
        SubsRetainTask(this, 1).invoke() as BasePopupView
    }
    /** 返回弹出框*/
    private val backPopup by lazy {
        SubsRetainTask(this, 2).invoke() as BasePopupView
    }
    /** 加载进度弹出框*/
    private val loadingPopup by lazy {
        SubsRetainTask(this, 3).invoke() as BasePopupView
    }

    /**
     * Only items whose skuId maps to a non-empty price change; the others keep their default "$"
     * prices. productDetailsList stays null until this runs, so tapping subscribe before then does
     * nothing.
     */
    override fun onProductDetailsUpdated(productDetailsList: List<ProductDetails>, priceStrMap: Map<String, String>) {
        this.productDetailsList = productDetailsList
        this.priceStrMap = priceStrMap
        e_2.j(binding.planList).y?.forEach { item ->
            if (item is PurchaseItem) {
                priceStrMap[item.skuId]?.let {
                    if (it.isNotEmpty()) {
                        item.priceStr = it
                        item.originPriceStr = it.strikethroughDoubledPrice()
                        item.notifyChange()
                    }
                }
            }
        }
    }

    override fun onPurchasesState(subscribed: Boolean) {
        when (subscribed) {
            true -> {
                ResponseLogger.traceCallDepth(12)
                successPopup.p()
            }
            false -> {
                ResponseLogger.traceCallDepth(12)
                failurePopup.p()
            }
        }
    }

    override fun onPurchasesQuery(purchases: List<Purchase>) {
    }

    override fun onBackEvent() {
        backPopup.p()
    }

    override fun setData() {}

    override fun setView() {
        immersiveStatusBar(false, binding.contentLayout)
        binding.setOnClickListener(this)
        e_2.m(binding.planList, 15)
        e_2.h(binding.planList, 10.intDpToPx())
        // Builds one item per BillingProduct entry in declaration order, so list positions follow
        // the enum order.
        e_2.s(binding.planList) { setupAdapter, _ ->
            MultiCaseFunction(this@SubscriptionActivity, 3).invoke(setupAdapter, binding.planList)
        }.j(
            List(BillingProduct.entries.size) { index ->
                val product = BillingProduct.entries[index]
                // The yearly plan is highlighted; the price reads as "$" plus defPriceUSD (9.99
                // gives "$9.99") until onProductDetailsUpdated replaces it.
                PurchaseItem(
                    isHighlighted = product == BillingProduct.SUB_YEARLY,
                    skuId = product.skuId,
                    descStr = getString(product.descResId),
                    priceStr = "$${product.defPriceUSD}",
                    originPriceStr = "$${product.defPriceUSD}".strikethroughDoubledPrice()
                )
            }
        )
        e_2.j(binding.planList).i(selectedPosition, true)
    }

    /**
     * Sets isSubsGuideEnd on every start, not only the first.
     */
    override fun onStart() {
        super.onStart()
        UserPrefs.isSubsGuideEnd = true
    }

    override fun onClick(v: View) {
        when (v) {
            binding.closeButton -> {
                onBackEvent()
            }
            binding.confirmButton -> {
                // Runs in lifecycleScope, so the suspending subscription check is cancelled if the
                // activity is destroyed; the boolean result goes to ToggleRunnable along with this
                // activity.
                lifecycleScope.launch {
                    loadingPopup.p()
                    val validState = billingViewModel.billingManager.hasActiveSubscription()
                    loadingPopup.c(ToggleRunnable(validState, this@SubscriptionActivity))
                }
            }
            binding.subscribeButton -> {
                // Matches the selected item's skuId against the loaded product details; if none
                // are loaded or none match, no purchase flow starts.
                val productDetails = productDetailsList?.firstOrNull {
                    it.productId == (e_2.j(binding.planList).c(selectedPosition) as PurchaseItem).skuId
                }
                productDetails?.let {
                    billingViewModel.launchPurchaseFlow(this, it)
                }
            }
        }
    }
}
