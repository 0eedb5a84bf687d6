package app.core

import com.norletor.video.shorts.google.ad.AdEventListener

/**
 * The splash's interstitial listener: the splash moves on once the ad is closed, and also when it
 * cannot be shown or fails to show, so the launch never stops on a missing ad.
 */
class SplashAdCallback(private val activity: SplashActivity) : AdEventListener {

    override fun onAdClose() {
        activity.goNext()
    }

    override fun onAdEarn() {
    }

    override fun onAdShow() {
    }

    override fun onAdShowFail() {
        activity.goNext()
    }

    override fun onCantShow() {
        activity.goNext()
    }
}
