package app.banner

import android.content.Context
import app.pridara.TextBannerView

/**
 * Holds the one scrolling text banner that the home and wallet screens share; the screen that
 * shows it detaches it from its old parent first.
 */
object ListHelper {
    @JvmField
    var instance: TextBannerView? = null

    /** The shared banner, made with the given context on first use. */
    @JvmStatic
    fun getBannerView(context: Context): TextBannerView =
        instance ?: TextBannerView(context).also { instance = it }
}
