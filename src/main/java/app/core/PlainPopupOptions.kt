package app.core

import android.graphics.Color
import j8.l_2

/**
 * Popup settings for the billing popups of the featured feed: Default dismisses on back press and
 * outside taps over the half-transparent black shadow, and builds the content anew on each show.
 */
class PlainPopupOptions private constructor() : l_2() {
    companion object {
        @JvmField
        val Default = PlainPopupOptions().apply {
            a = true
            b = true
            k = Color.parseColor("#7F000000")
            j = true
        }
    }
}
