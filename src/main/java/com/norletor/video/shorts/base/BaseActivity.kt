/*
 * Supplies shared setup for screens built on EngineActivity. initView runs setView and the
 * screenshot check; initData runs setData, registers the back handler, then calls initAds and
 * setEvents in that order. setEvents collects the two flows of the activity-scoped
 * BillingViewModel, forwarding product details to onProductDetailsUpdated and purchase results to
 * PurchaseCollector. The remaining methods adjust system bar appearance and insets on the window.
 */
package com.norletor.video.shorts.base

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.drake.engine.base.EngineActivity
import com.mbridge.msdk.thrid.okhttp.internal.platform.h_2
import com.norletor.video.shorts.manager.billing.BillingViewModel
import app.settings.UserPrefs
import kotlinx.coroutines.launch

abstract class BaseActivity<VDB : ViewDataBinding> @JvmOverloads constructor(
    layoutId: Int = DEFAULT_LAYOUT_ID,
) : EngineActivity<VDB>(layoutId) {
    /**
     * Scoped to this activity, so fragments of it that use activityViewModels, such as
     * BaseNavFragment, get the same instance and see the same events.
     */
    val billingViewModel: BillingViewModel by viewModels()

    companion object {
        const val DEFAULT_LAYOUT_ID = 0
    }

    override fun initView() {
        setView()

        /** Block screenshots when the ABC index is 2 */
        val abcIdx = UserPrefs.instance.getAbcIdx2()
        // The flag is only ever added here, so a later change of the index has no effect on a
        // window already created.
        if (abcIdx == 2) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

    }

    override fun initData() {
        setData()
        // The callback is registered enabled and tied to this activity's lifecycle, so it takes
        // every back press in place of the default behaviour. An override of onBackEvent that does
        // not close the screen leaves the user on it.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackEvent()
            }

        })
        initAds()
        setEvents()
    }

    abstract fun setView()

    abstract fun setData()

    open fun initAds() {}

    open fun onBackEvent() {
        finishTransition()
    }

    /**
     * Both collectors run in lifecycleScope and end when the activity is destroyed. An override
     * that skips super loses product-detail and purchase delivery. TriggerBillingFlow events are
     * received and ignored.
     */
    open fun setEvents() {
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
                        PurchaseCollector(this@BaseActivity, 0).emit(event.purchases)
                    }
                }

            }
        }
        // The purchase outcome goes to onPurchasesState.
        lifecycleScope.launch {
            billingViewModel.purchaseEvents.collect { PurchaseCollector(this@BaseActivity, 1).emit(it) }
        }
    }

    open fun onProductDetailsUpdated(
        productDetailsList: List<ProductDetails>,
        priceStrMap: Map<String, String>
    ) {

    }

    open fun onPurchasesQuery(purchases: List<Purchase>) {

    }

    /**
     * Reads status-bar insets for topView and applies the same light flag to both status and
     * navigation bar icons.
     */
    open fun immersiveStatusBar(
        lightStatusBars: Boolean = false,
        topView: View? = null,
    ) {
        /** EDGE TO EDGE */
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            h_2.o(window)
        }
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = lightStatusBars
        controller.isAppearanceLightNavigationBars = lightStatusBars
        topView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // The top padding is replaced, not added to: a view with 16px of its own top
                // padding under a 24px status bar ends up with 24px.
                view.setPadding(
                    view.paddingLeft,
                    statusBarsInsets.top,
                    view.paddingRight,
                    view.paddingBottom
                )
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
        }
    }

    /**
     * Unlike the other overload, this one reads systemBars insets for both views. If the same view
     * is passed as topView and bottomView, it keeps only the bottom listener, since a view holds
     * one insets listener.
     */
    open fun immersiveStatusBar(
        lightStatusBars: Boolean,
        topView: View? = null,
        bottomView: View? = null,
    ) {
        /** EDGE TO EDGE */
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            h_2.o(window)
        }
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = lightStatusBars
        controller.isAppearanceLightNavigationBars = lightStatusBars
        // 处理顶部导航栏（适用于带状态栏的View）
        topView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    view.paddingLeft,
                    statusBarsInsets.top,
                    view.paddingRight,
                    view.paddingBottom
                )
                insets
            }
        }

        // 处理底部导航栏（适用于带导航栏的View）
        bottomView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    navigationBarsInsets.bottom
                )
                insets
            }
        }
    }

    open fun onPurchasesState(lightStatusBars: Boolean) {
    }

    fun setFullScreen() {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // False asks for light status bar icons. Only the navigation bar is hidden; the status bar
        // stays visible.
        insetsController.isAppearanceLightStatusBars = false
        // 隐藏导航栏
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // 设置导航栏只能通过交互进行显示
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun setStatusBarLightMode(isLight: Boolean) {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = isLight
    }
}
