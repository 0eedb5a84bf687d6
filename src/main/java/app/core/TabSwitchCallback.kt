package app.core

import android.os.SystemClock
import com.norletor.video.shorts.google.ad.AdEventListener

/**
 * Switches the main screen to the gated tab once its interstitial is over. A closed ad also
 * restarts the interval MainTabCallback waits out; without an ad the tab switches at once and the
 * interval is left as it was.
 */
class TabSwitchCallback(private val host: MainActivity, private val nav: Int) : AdEventListener {

    override fun onAdClose() {
        host.lastInterstitialTime = SystemClock.elapsedRealtime()
        host.selectTab(nav)
    }

    override fun onAdEarn() {
    }

    override fun onAdShow() {
    }

    override fun onAdShowFail() {
        host.selectTab(nav)
    }

    override fun onCantShow() {
        host.selectTab(nav)
    }
}
