/*
 * Pairs an icon resource id with a title and url; toString builds the text prefix and hands it,
 * url and ')' to TextUtils2.appendStringChar.
 */
package app.model2

import app.core.TextUtils2

data class IconEntry(val iconRes: Int,
                     val title: String,
                     val url: String) {
    override fun toString(): String {
        return TextUtils2.appendStringChar(
            StringBuilder("ER(iconRes=")
                .append(iconRes)
                .append(", title=")
                .append(title)
                .append(", url="),
            url,
            ')'
        )
    }
}
