package app.model2

import app.core.ShortsApplication
import app.device.RootChecker
import app.settings.UserPrefs
import java.math.BigDecimal
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * Fields with defaults are filled from app state when an instance is built. country is the default
 * locale's country name in English, so a US locale gives "United States". subsState is "Root" only
 * when RootChecker reports a rooted device, otherwise null.
 */
@Serializable
data class PurchaseRecord(
    val channelId: String = "G_Drama13",
    val pkgId: String = "com.norletor.video.shorts",
    val appId: String = com.blankj.utilcode.util.f_2.a(),
    val referrer: String = UserPrefs.referrerUrl2,
    val userType: Int = UserPrefs.userType ?: 0,
    val appVersion: String = "2.1.4",
    val country: String = Locale.getDefault().getDisplayCountry(Locale.ENGLISH).toString(),

    val purchaseTime: Long,
    val purchaseToken : String,
    val productType: String,
    val productId : String,
    val subsState:String? = if (RootChecker(ShortsApplication.appContext(), 3).isRooted()) "Root" else null,
    val productPrice: BigDecimal,
    val totalOrderCount: Int? = 0,
    val latestOrderId: String? = null,
    val isIncludeFreeSub : Boolean? = null,
    val  totalAmount : BigDecimal? = null,
) {
    /**
     * Shorter form for a new purchase. Every field not listed takes its default, and
     * totalOrderCount is set to 0.
     */
    constructor(
        purchaseTime: Long,
        purchaseToken : String,
        productType: String,
        productId : String,
        productPrice: BigDecimal,
        isIncludeFreeSub : Boolean? = null
    ): this(purchaseTime = purchaseTime,
        purchaseToken = purchaseToken,
        productType = productType,
        productId = productId,
        productPrice = productPrice,
        totalOrderCount = 0,
        isIncludeFreeSub = isIncludeFreeSub)

    /**
     * Prints every field under the label DF rather than the class name.
     */
    override fun toString(): String =
        "DF(channelId=$channelId, pkgId=$pkgId, appId=$appId, referrer=$referrer, userType=$userType" +
            ", appVersion=$appVersion, country=$country, purchaseTime=$purchaseTime, purchaseToken=$purchaseToken" +
            ", productType=$productType, productId=$productId, subsState=$subsState, productPrice=$productPrice" +
            ", totalOrderCount=$totalOrderCount, latestOrderId=$latestOrderId, isIncludeFreeSub=$isIncludeFreeSub" +
            ", totalAmount=$totalAmount)"
}
