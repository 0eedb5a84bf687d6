/*
 * Observable SKU offer row with price strings and a bindable checked flag; isChecked takes part in
 * equals and hashCode.
 */
package g

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class BL(
    val isHot: Boolean,
     val skuId: String,
     val title: String,
     var priceStr: String,
     var originPriceStr: CharSequence,
    @get:Bindable
    var isChecked: Boolean = false
): BaseObservable()
