package ads

import android.content.Context
import android.util.AttributeSet

/**
 * Native ad shown over the player while a video is paused (AdManager.bindPausePlayerNativeAd,
 * GoogleAdManager.loadPauseNativeAd). The player hides it and destroys its ad when playback
 * resumes.
 */
class PauseNativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NativeAdView2(context, attrs, defStyle)
