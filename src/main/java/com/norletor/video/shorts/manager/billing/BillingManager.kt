/*
 * Wraps Google Play Billing in one shared instance: it loads product details and caches their
 * prices, reads the user's subscription purchases, checks them against a server through
 * BillingApi, and turns prices into US dollars. The init block opens the connection, and once
 * setup succeeds it loads products and checks subscriptions. Purchase results from the listener
 * become BillingEvent emissions and then run a check of the bought product. Purchase and product
 * state are StateFlows that many methods overwrite, so whichever check finishes last sets what
 * collectors see.
 */
package com.norletor.video.shorts.manager.billing

import api.BillingApi
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.blankj.utilcode.util.ActivityUtils
import com.drake.net.utils.scopeNet
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import popup.LoadingPopupFactory

/**
 * Google Play Billing统一管理
 * 功能：商品查询、订阅验证、价格换算
 */
class BillingManager private constructor(context: Context) {

    /**
     * Runs on the main dispatcher, so the listener and popup work happen on the UI thread;
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    
    // 状态流
    private val productDetailsState = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productDetails: StateFlow<List<ProductDetails>> = productDetailsState.asStateFlow()
    
    private val purchasesState = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = purchasesState.asStateFlow()

    // 购买监听
    private val mutableEvents = MutableSharedFlow<BillingEvent>()
    val events: SharedFlow<BillingEvent> = mutableEvents.asSharedFlow()

    // 订阅状态事件：true 订阅有效，false 购买失败或已重置（onPurchasesState）
    internal val _events = MutableSharedFlow<Boolean>()
    val purchaseStates: SharedFlow<Boolean> = _events.asSharedFlow()
    /**
     * Gives internal callers write access to the same flow that purchases exposes read-only.
     */
    internal val _purchases: MutableStateFlow<List<Purchase>> get() = purchasesState

    // BillingClient 实例 - 主构造函数中直接初始化
    internal val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases ->
            scope.launch {
                // Receives the results of purchase flows; each result is handled in its own
                // coroutine, so events may arrive after the callback returns.
                when (result.responseCode) {
                    // 在 Google Play 上已成功
                    BillingClient.BillingResponseCode.OK -> {
                        // An OK result with a null or empty purchase list emits nothing.
                        if (!purchases.isNullOrEmpty()) {
                            // Emitted before the check below, so collectors see success before the
                            // subscription has been verified.
                            mutableEvents.emit(BillingEvent.PurchaseSuccess)

                            // 监听到了，就刷新订阅产品的信息
                            purchases.firstOrNull()?.also { purchase ->
                                checkSubscriptionPurchase(purchase.products.first()) // 刷新状态
                            }
                        }
                    }

                    // 应用程序发送的请求中指定的产品 ID 无效。
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                        mutableEvents.emit(BillingEvent.Error(result.debugMessage))
                    }
                    // 用户取消了流程
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        mutableEvents.emit(BillingEvent.PurchaseCanceled)
                    }
                    // 网络连接断开。
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {

                    }
                    // This case, SERVICE_UNAVAILABLE and else emit no event, so collectors get no
                    // signal for them.
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {

                    }
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        mutableEvents.emit(BillingEvent.Error(result.debugMessage))
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        mutableEvents.emit(BillingEvent.Error("Item already owned"))
                    }
                    else -> {

                    }
                }
            }

        }.enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        ).enableAutoServiceReconnection().build()

    /**
     * The single instance keeps the context it was first built with; contexts passed on later
     * calls are ignored.
     */
    companion object {
        @Volatile
        private var instance: BillingManager? = null

        // 价格缓存：productId -> (币种 -> 价格微单位)
        internal val priceCache = LinkedHashMap<String, Map<String, Long>>()
        
        /** The price conversion with the manager as first argument (its Java continuation calls it so). */
        @JvmStatic
        suspend fun convertPriceMicros(manager: BillingManager, currency: String?, micro: Long?, sign: Double): BigDecimal =
            manager.convertPriceMicros(currency, micro, sign)

        fun getInstance(context: Context): BillingManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from both building one.
            return instance ?: synchronized(this) {
                instance ?: BillingManager(context).also { instance = it }
            }
        }
    }

    // 初始化连接
    init {
        // 1、建立连接 -> 连接后可以查询、购买商品
        billingClient.startConnection(object : BillingClientStateListener {
            // Both jobs are launched only on an OK setup; separate coroutines let the product load
            // go ahead even if the subscription check fails.
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // 连接后查询当前有效的订阅订单
                    scope.launch {
                        checkSubscriptionPurchase(null)
                    }

                    scope.launch {
                        loadProductDetails()
                    }
                }
            }

            // The client was built with automatic reconnection, so nothing is done here.
            override fun onBillingServiceDisconnected() {
                // 已启用自动重连
            }
        })
    }

    // 获取商品详情
    @JvmName("loadProductDetails")
    internal suspend fun loadProductDetails() {
        // Queries one product for each BillingProduct entry, using its own id and type.
        val products = BillingProduct.entries.map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.skuId)
                .setProductType(product.skuType)
                .build()
        }
        val result = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
        )
        // A null list is stored as empty, so a failed query clears earlier product details.
        val tempList = result.productDetailsList ?: emptyList()
        productDetailsState.value = tempList
        tempList.takeIf {
            it.isNotEmpty()
        }?.forEach {
            // 缺少价格信息时停止缓存
            val (currency, price) = if (it.productType == BillingClient.ProductType.SUBS) {
                // Takes the first offer and its first pricing phase, so the cached price is
                // whatever phase the listing returns first.
                it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                    ?.let { price ->
                        price.priceCurrencyCode to price.priceAmountMicros
                    }
            } else {
                // The return below exits the whole method, so products after the first one with no
                // price are not cached.
                it.oneTimePurchaseOfferDetails?.let { price ->
                    price.priceCurrencyCode to price.priceAmountMicros
                }
            } ?: return

            priceCache[it.productId] = mapOf(currency to price)
        }
    }

    /**
     * 逐个向服务端校验订单
     * 返回 0：无订单或全部未通过，1：有订单通过，2：校验异常
     */
    @JvmName("verifyPurchases")
    internal suspend fun verifyPurchases(purchases: List<Purchase>): Int {
        // An empty list still waits 800 ms before giving 0.
        if (purchases.isEmpty()) {
            delay(800L)
            return 0
        }

        try {
            for (purchase in purchases) {
                // Tokens are checked one after another; the first accepted one returns 1 and the
                // rest are never sent.
                if (BillingApi.verifyPurchase(purchase.purchaseToken).await()) {
                    return 1
                }
            }
        } catch (e: Exception) {
            // Any exception, even after earlier tokens were refused, gives 2.
            return 2
        }
        return 0
    }

    /**
     * A null id quietly checks every subscription purchase; an id shows a loading popup, checks
     * only the purchase that contains that product and may upload a log.
     */
    suspend fun checkSubscriptionPurchase(selectedSubsId: String?) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        val purchaseResult = billingClient.queryPurchasesAsync(params)

        val purchasesList = purchaseResult.purchasesList
        if (null == selectedSubsId) {
            // Only a result of 1 keeps the list: a network error (2) or no accepted token (0)
            // clears purchase state.
            purchasesState.value = if (1 != verifyPurchases(purchasesList)) emptyList() else purchasesList
        } else {
            // The popup is attached to whatever activity is on top right now.
            val topActivity = ActivityUtils.getTopActivity()
            val loadingPopup = LoadingPopupFactory.createLoadingPopup(topActivity)
            loadingPopup.show()
            // Picks the first purchase whose product list contains the id; with none, the check
            // below is false.
            val purchase = purchaseResult.purchasesList.firstOrNull { selectedSubsId in it.products }
            val hasActiveSubs = purchase?.let {
                verifyPurchases(mutableListOf(it)) == 1
            } ?: false

            // State is set and SubscriptionFound emitted only in the dismiss callback, so
            // collectors see them after the popup closes.
            loadingPopup.dismissWith {
                if (hasActiveSubs) {
                    purchasesState.value = purchasesList // the verified purchase: the user is a subscriber now
                    scope.launch {
                        mutableEvents.emit(BillingEvent.SubscriptionFound)
                    }
                } else {
                    purchasesState.value = purchasesList
                }
            }

            // The log is uploaded only for a verified purchase, in a scopeNet job that runs on
            // after this method returns.
            if (!hasActiveSubs) return
            scopeNet {
                val verifiedPurchase = purchase ?: return@scopeNet
                BillingApi.uploadPurchaseLog(selectedSubsId, verifiedPurchase).await()
            }
        }
    }

    /**
     * Returns true only when verifyPurchases gives 1; both 0 and 2 clear purchase state and return
     * false.
     */
    suspend fun hasActiveSubscription(): Boolean {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        val purchaseResult = billingClient.queryPurchasesAsync(params)

        val purchasesList = purchaseResult.purchasesList
        val purhcase = verifyPurchases(purchases = purchasesList) == 1
        purchasesState.value = if (purhcase) purchasesList else emptyList()
        return purhcase
    }

    /**
     * 按币种对美元的汇率换算价格，无法换算时返回 sign 对应的值
     */
    @Suppress("unused")
    internal suspend fun convertPriceMicros(currency: String?, micro: Long?, sign: Double): BigDecimal {
        // Going through toString keeps the decimal form, so 1.5 becomes exactly 1.5 rather than a
        // binary expansion.
        val modifyRateValue = BigDecimal(sign.toString())
        if (currency == null || micro == null) {
            return modifyRateValue
        }
        // A failed rate request, like a missing rate, falls back to the sign value.
        val toUSDRate = try {
            BillingApi.fetchUsdRate(currency).await().usd?.let { toUSDRateStr ->
                BigDecimal(toUSDRateStr.toString())
            }
        } catch (e: Exception) {
            return modifyRateValue
        }
        if (toUSDRate == null) {
            return modifyRateValue
        }
        // Micros become currency units, then are divided by the rate, each step rounded half-up to
        // 2 places; 4,990,000 micros at rate 7.25 gives 4.99, then 0.69.
        return BigDecimal(micro).divide(
            BigDecimal("1000000"),
            2,
            RoundingMode.HALF_UP
        ).divide(
            toUSDRate,
            2,
            RoundingMode.HALF_UP
        )
    }
}
