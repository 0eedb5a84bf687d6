package app.dto

import androidx.databinding.BaseObservable

/**
 * One subscription plan in a plan list (item_sku, item_sku_small, the subscription dialog and
 * page): the fields are read by the data bindings; the price texts change when the store prices
 * arrive (notifyChange then redraws the row), checked follows the list's single choice.
 */
class PurchaseItem(
    isHighlighted: Boolean,
    @JvmField val skuId: String,
    descStr: String,
    @JvmField var priceStr: String,
    @JvmField var originPriceStr: CharSequence
) : BaseObservable() {
    /** Shows the "hot" tag (the recommended plan). */
    @JvmField
    val hot: Boolean = isHighlighted

    @JvmField
    val title: String = descStr

    @JvmField
    var checked: Boolean = false

    /** originPriceStr under the name the Featured page's price refresh writes. */
    var priceValue: CharSequence
        get() = originPriceStr
        set(value) {
            originPriceStr = value
        }
}
