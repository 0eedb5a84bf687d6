package app.model2

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Equality and hashCode come from the wrapped nativeAd alone.
 */
data class NativeAdHolder(val nativeAd: NativeAd) {
    // keeps the short "BG" tag in the text form
    override fun toString(): String = "BG(nativeAd=$nativeAd)"
}
