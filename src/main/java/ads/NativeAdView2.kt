package ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Native ad card of the wallet, file, user and video screens. AdManager hands it a loaded ad
 * through setNativeAd; the card then shows the ad's media, headline, body and call to action.
 * Screens call destroy (or recycle) when they go away, so the held ad is released.
 */
open class NativeAdView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NativeAdView(context, attrs, defStyle) {

    private var headline: TextView? = null
    private var body: TextView? = null
    private var action: TextView? = null

    override fun setNativeAd(ad: NativeAd?) {
        if (ad != null && headline == null) buildCard()
        headline?.text = ad?.headline
        body?.text = ad?.body
        action?.text = ad?.callToAction
        super.setNativeAd(ad)
    }

    /** Lays out the asset views once, on the first ad, and registers them with the ad view. */
    private fun buildCard() {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val media = MediaView(context)
        column.addView(media, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(120)))
        headline = TextView(context).apply { setTextColor(Color.WHITE); textSize = 15f }
        body = TextView(context).apply { setTextColor(Color.LTGRAY); textSize = 12f }
        action = TextView(context).apply {
            setTextColor(Color.WHITE); gravity = Gravity.CENTER; setPadding(0, dp(8), 0, dp(8))
        }
        column.addView(headline)
        column.addView(body)
        column.addView(action)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mediaView = media
        headlineView = headline
        callToActionView = action
    }

    /** Releases the held ad and empties the card; a later setNativeAd builds it again. */
    open fun destroy() {
        nativeAd?.destroy()
        super.setNativeAd(null)
        removeAllViews()
        headline = null
        body = null
        action = null
    }

    /** Same as destroy: called where the screen is torn down. */
    fun recycle() = destroy()

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
