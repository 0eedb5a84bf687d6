/*
 * Observable titled option with a hot marker and a bindable selected flag.
 */
package g

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class BM(
    val title: String,
    val isHot: Boolean = false,
    @get:Bindable
    var isSelected: Boolean = false
) : BaseObservable()
