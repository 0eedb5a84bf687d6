package app.text

import android.graphics.drawable.Drawable
import android.text.Html
import app.network.AppContextHolder

/**
 * Replaces every literal occurrence of pattern with the HTML that transform gives, and renders the
 * result; an <img src="N"/> shows the drawable resource N at its own size.
 */
fun String.replaceWithSpan(pattern: String, transform: (result: MatchResult) -> String): CharSequence {
    val html = Regex.escape(pattern).toRegex().replace(this) { transform(it) }
    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, { src ->
        val context = AppContextHolder.appContext
        val drawable: Drawable? = src.toIntOrNull()?.let { context.getDrawable(it) }
        drawable?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }, null)
}
