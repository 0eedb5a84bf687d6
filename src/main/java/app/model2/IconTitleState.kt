package app.model2

import app.ui.IconInfo

/**
 * Data class equality and hashCode cover iconState, title and isDef together.
 */
data class IconTitleState(val iconState: IconInfo, val title: String, val isDef: Boolean) {
    // keeps the short "EV" tag in the text form
    override fun toString(): String = "EV(iconState=$iconState, title=$title, isDef=$isDef)"
}
