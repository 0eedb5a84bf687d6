/*
 * Holds one purchase together with context about the app and device. Channel, package, app id,
 * referrer, user type, version, country and the root flag come from default expressions. The
 * purchase time, token, type, product id and price must be supplied. The secondary constructor
 * takes only the purchase values and the free-subscription flag and leaves everything else at its
 * defaults. The companion invoke rebuilds a record from decoded values: it keeps each element that
 * was read and falls back to the matching default for each optional element that was not.
 */
package app.model2

import app.net.AppContext
import app.device.RootChecker
import app.settings.UserPrefs
import java.math.BigDecimal
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * PurchaseInfoSerializer handles this class, and the companion invoke reads its bit masks, so
 * element indices and bit positions must stay aligned.
 */
@Serializable(with = PurchaseInfoSerializer::class)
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
    val subsState:String? = if (RootChecker(AppContext.context, 3).isRooted()) "Root" else null,
    val productPrice: BigDecimal,
    val totalOrderCount: Int? = 0,
    val latestOrderId: String? = null,
    val isIncludeFreeSub : Boolean? = null,
    val  totalAmount : BigDecimal? = null,
) {
    /**
     * This constructor passes totalOrderCount = 0 explicitly, the same value as its default. Every
     * other omitted parameter takes its default, so each call evaluates those default expressions
     * again, including the root check.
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

    companion object {
        /**
         * Used by PurchaseInfoSerializer: bit i of seen marks element i as read. purchaseTime,
         * purchaseToken, productType, productId and productPrice (bits 7-10, 12) are required; any
         * other element left unread takes the default above.
         */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        operator fun invoke(
            seen: Int, channelId: String?, pkgId: String?, appId: String?, referrer: String?, userType: Int,
            appVersion: String?, country: String?, purchaseTime: Long, purchaseToken: String?,
            productType: String?, productId: String?, subsState: String?, productPrice: BigDecimal?,
            totalOrderCount: Int?, latestOrderId: String?, isIncludeFreeSub: Boolean?, totalAmount: BigDecimal?,
        ): PurchaseRecord {
            // 0x1780 covers bits 7, 8, 9, 10 and 12. For example, seen = 0x780 lacks bit 12
            // (productPrice), so the masked value differs from 0x1780 and a missing-field error is
            // raised before the !! casts below.
            if (0x1780 != (seen and 0x1780)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 0x1780, PurchaseInfoSerializer.descriptor)
            }
            // This record is built only to obtain the default values. Its construction evaluates
            // every default expression, including the root check, even when all optional elements
            // were read.
            val d = PurchaseRecord(purchaseTime, purchaseToken!!, productType!!, productId!!, productPrice!!)
            return PurchaseRecord(
                if ((seen and 0x1) == 0) d.channelId else channelId!!,
                if ((seen and 0x2) == 0) d.pkgId else pkgId!!,
                if ((seen and 0x4) == 0) d.appId else appId!!,
                if ((seen and 0x8) == 0) d.referrer else referrer!!,
                if ((seen and 0x10) == 0) d.userType else userType,
                if ((seen and 0x20) == 0) d.appVersion else appVersion!!,
                if ((seen and 0x40) == 0) d.country else country!!,
                purchaseTime, purchaseToken, productType, productId,
                if ((seen and 0x800) == 0) d.subsState else subsState,
                productPrice,
                if ((seen and 0x2000) == 0) d.totalOrderCount else totalOrderCount,
                if ((seen and 0x4000) == 0) d.latestOrderId else latestOrderId,
                if ((seen and 0x8000) == 0) d.isIncludeFreeSub else isIncludeFreeSub,
                if ((seen and 0x10000) == 0) d.totalAmount else totalAmount,
            )
        }
    }

    /**
     * Replaces the toString generated for the data class, listing all eighteen properties in
     * constructor order under the label DF.
     */
    override fun toString(): String =
        "DF(channelId=$channelId, pkgId=$pkgId, appId=$appId, referrer=$referrer, userType=$userType" +
            ", appVersion=$appVersion, country=$country, purchaseTime=$purchaseTime, purchaseToken=$purchaseToken" +
            ", productType=$productType, productId=$productId, subsState=$subsState, productPrice=$productPrice" +
            ", totalOrderCount=$totalOrderCount, latestOrderId=$latestOrderId, isIncludeFreeSub=$isIncludeFreeSub" +
            ", totalAmount=$totalAmount)"
}
