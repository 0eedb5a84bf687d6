package nativead

import ads.NativeAdView2
import android.content.Context
import android.util.AttributeSet

/**
 * Full-page native ad of the onboarding guide's banner (item_guide_native). GuideBannerAdapter
 * shows AdManager.nativeGuideFullAd in it.
 */
class GuideNativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NativeAdView2(context, attrs, defStyle)
