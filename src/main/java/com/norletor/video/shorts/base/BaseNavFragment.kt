/*
 * Gives navigation fragments a cached content view, a shared billing view model and a setup
 * sequence of setView, setData, initAds and setEvents. With lazy loading on, which is the default,
 * that sequence runs once on the first onResume; with it off, it runs in every onViewCreated.
 * onViewCreated always starts the billing collectors, forwarding product details to
 * onProductDetailsUpdated and purchases to FragmentPurchaseCollector.
 */
package com.norletor.video.shorts.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.norletor.video.shorts.manager.billing.BillingViewModel
import app.log.ResponseLogger
import kotlinx.coroutines.launch

abstract class BaseNavFragment<VDB : ViewDataBinding> @JvmOverloads constructor(
    layoutId: Int = 0,
) : Fragment(layoutId), View.OnClickListener {
    lateinit var mContext: Context
    lateinit var parentActivity: Activity

    private var isLazyLoaded: Boolean = false
    private var contentView: View? = null
    val billingViewModel: BillingViewModel by activityViewModels()

    /**
     * Binds contentView on each access, so reading it before onCreateView has produced a view
     * throws. The second assertion throws when the layout has no data binding.
     */
    val binding: VDB
        get() {
            return DataBindingUtil.bind<VDB>(contentView!!)!!
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Throws ClassCastException when the host context is not an Activity.
        parentActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first inflated view is kept and returned again when the view is recreated. With a
        // layout id of 0, the superclass returns null and nothing is cached.
        if (contentView == null) {
            contentView = super.onCreateView(inflater, container, savedInstanceState)

        }
        return contentView
    }

    override fun onResume() {
        super.onResume()
        // Lazy loading runs the setup once, on the first resume
        if (isLazyLoadEnabled() && !isLazyLoaded) {
            setView()
            setData()
            initAds()
            setEvents()
            // The flag is never reset, so a recreated view reusing the cached tree does not repeat
            // the setup.
            isLazyLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DataBindingUtil.bind<ViewDataBinding>(view)
        lifecycleScope.launch() {
            billingViewModel.events.collect { event ->
                when (event) {
                    is BillingViewModel.Event.OnProductDetailsResponse -> {
                        onProductDetailsUpdated(
                            event.productDetailsList,
                            event.priceStrMap
                        )
                    }

                    is BillingViewModel.Event.TriggerBillingFlow -> {

                    }

                    is BillingViewModel.Event.OnPurchasesQueryResponse -> {
                        // Stores the subscriber flag, then hands a non-empty list on.
                        FragmentPurchaseCollector(this@BaseNavFragment, 0).emit(event.purchases)
                    }
                }

            }
        }
        // The purchase outcome goes to onPurchasesState.
        lifecycleScope.launch {
            billingViewModel.purchaseEvents.collect { FragmentPurchaseCollector(this@BaseNavFragment, 1).emit(it) }
        }
        try {
            if (isLazyLoadEnabled()) {
                // Returning inside try skips the setup here, and onResume runs it instead. Any
                // exception from the setup is caught and only logged.
                return
            }
            setView()
            setData()
            initAds()
            setEvents()
        } catch (e: Exception) {
            e.message
            ResponseLogger.logError(14)
        }

    }

    open fun topViewMargin(topView: View) {
        val layoutParams = topView.layoutParams as ViewGroup.MarginLayoutParams
        // getIdentifier returns 0 when the dimension is missing, and getDimensionPixelSize then
        // throws. The cast above throws when the parent's layout params carry no margins.
        val statusBarHeight: Int = Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        )
        layoutParams.topMargin = statusBarHeight
        topView.layoutParams = layoutParams
    }

    abstract fun setData()

    abstract fun setView()

    open fun setEvents() {
    }

    open fun onProductDetailsUpdated(
        productDetailsList: List<ProductDetails>,
        priceStrMap: Map<String, String>
    ) {

    }

    open fun onPurchasesQuery(purchases: List<Purchase>) {

    }

    open fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onClick(v: View) {
    }

    open fun initAds() {


    }

    open fun onPurchasesState(lightStatusBars: Boolean) {
    }
}
