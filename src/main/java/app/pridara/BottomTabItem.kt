package app.pridara

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tab of [TabBarView]: its title and its icons when not selected and selected. */
data class BottomTabItem(
    @StringRes val title: Int,
    @DrawableRes val normalIcon: Int,
    @DrawableRes val selectedIcon: Int,
)
