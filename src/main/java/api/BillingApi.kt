package api

import app.billing.PurchaseSubmit
import app.net.AppContext
import com.android.billingclient.api.Purchase
import com.drake.net.Get
import com.norletor.video.shorts.manager.billing.BillingManager
import com.norletor.video.shorts.manager.billing.purchaseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.serialization.Serializable

/**
 * The billing server as BillingManager calls it: the purchase check (the subscription query of
 * PurchaseSubmit), the purchase log, and a currency's rate to the US dollar.
 */
object BillingApi {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Serializable
    data class UsdRate(val usd: Double? = null)

    fun verifyPurchase(purchaseToken: String): Deferred<Boolean> = scope.async {
        PurchaseSubmit(purchaseToken)().invoke(this).await()
    }

    fun uploadPurchaseLog(productId: String, purchase: Purchase): Deferred<Unit> = scope.async {
        BillingManager.getInstance(AppContext.context).purchaseLog(productId, purchase)
    }

    fun fetchUsdRate(currency: String): Deferred<UsdRate> = scope.async {
        Get<UsdRate>("https://billing.api.example/api/d13/rate") { param("currency", currency) }.await()
    }
}
