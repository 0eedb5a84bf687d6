/*
 * Observable item pairing a drawable resource and a type with a bindable checked flag.
 */
package g

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class BK(
    @DrawableRes val drawableRes: Int,
    val type: String,
    @get:Bindable
    var isChecked: Boolean = false
): BaseObservable()
