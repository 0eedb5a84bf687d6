package app.dto

import androidx.databinding.BaseObservable

/**
 * One tab of a tab strip (item_home_top_tab, item_sticky_tab). The list's single-choice mode sets
 * selected and calls notifyChange, so the bound tab redraws; isHot shows the tab's "hot" badge.
 * The bindings read the fields directly.
 */
class FilterItem(
    @JvmField val title: String,
    @JvmField val isHot: Boolean = false,
    @JvmField var selected: Boolean = false,
) : BaseObservable()
