package app.dto

import androidx.databinding.BaseObservable

/**
 * One interest type of the onboarding guide's grid (item_shorts_type): its icon, its name, and
 * whether the user picked it. The binding reads the fields directly.
 */
class ToolItem(
    @JvmField val drawableRes: Int,
    @JvmField val type: String,
    @JvmField var checked: Boolean = false,
) : BaseObservable()
