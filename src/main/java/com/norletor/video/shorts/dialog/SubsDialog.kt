/*
 * Subscription picker that fills a list with one PurchaseItem per BillingProduct entry, flags the
 * yearly plan, and prices each at its USD default. After filling, prices found in priceStrMap for
 * an item's sku replace those defaults. The subscribe button logs the current selectedIndex and
 * hands the clicked view to purchaseListener.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.core.MultiCaseFunction
import app.dto.PurchaseItem
import app.reflect.dp
import app.reflect.strikethroughDoubledPrice
import com.facebook.appevents.cloudbridge.e_2
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogSubsBinding
import com.norletor.video.shorts.manager.billing.BillingProduct

/**
 * Subscription dialog
 *
 */
@SuppressLint("ViewConstructor")
class SubsDialog(
    context: Context,
    val priceStrMap: Map<String, String>?,
    val purchaseListener: ((Any) -> Unit)?
) : CenterPopupView(context) {

    var binding: DialogSubsBinding? = null
    /**
     * Starts at 2 and is passed with true to i() once the list is filled; the subscribe log reads
     * it, e.g. order_click_2.
     */
    var selectedIndex = 2
    override fun getImplLayoutId(): Int = R.layout.dialog_subs

    override fun l() {
        // bind may return null; every later step goes through ?., so the dialog then stays
        // unwired.
        binding = DataBindingUtil.bind(getPopupImplView())
        binding?.let {
            it.rvSubscriptions?.apply {
                e_2.m(this, 15)
                e_2.h(this, 10.dp)
                val adapter = e_2.s(this) {
                    // item_sku rows, one plan checked: a tap checks its row, and the check marks
                    // the row's plan (which the row's binding draws) and sets selectedIndex
                    MultiCaseFunction(this@SubsDialog, 9).invoke(this, it)
                }
                // Items follow enum order; a defPriceUSD of 4.99 gives "$4.99" as the shown price,
                // since a "$" before ${} stays literal.
                adapter.j(BillingProduct.entries.map {
                    PurchaseItem(
                        it == BillingProduct.SUB_YEARLY,
                        it.skuId,
                        this@SubsDialog.context.getString(it.descResId),
                        "$${it.defPriceUSD}",
                        strikethroughDoubledPrice("$${it.defPriceUSD}")
                    )
                })
            }
        }
        binding?.rvSubscriptions?.let {
            e_2.j(it).i(selectedIndex, true)
        }
        binding?.ivClose?.setOnClickListener {
            b()
        }
        binding?.btSubscribe?.setOnClickListener {
            sendLog("show subscribe dialog:order_click_$selectedIndex")
            purchaseListener?.invoke(it)
        }
        // set sub price
        binding?.rvSubscriptions?.let { rv ->
            e_2.j(rv).y?.forEachIndexed { _, item ->
                if (item is PurchaseItem) {
                    val skuId = item.skuId
                    // A missing map, a sku without an entry, or an empty string keeps the USD
                    // defaults.
                    priceStrMap?.get(skuId)?.let { price ->
                        if (price.isNotEmpty()) {
                            item.priceStr = price
                            item.originPriceStr = strikethroughDoubledPrice(price)
                            // Called after both fields are set, so observers hear of the new
                            // prices together.
                            item.notifyChange()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
