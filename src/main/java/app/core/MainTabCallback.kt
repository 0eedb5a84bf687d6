/*
 * Kind 0 handles a bottom-tab selection and may show an interstitial before switching, while any
 * other kind passes a download-task list to the bottom tab's red dot.
 */
package app.core

import android.os.SystemClock
import app.db.entity.DownloadTask
import com.norletor.video.shorts.google.ad.AdManager
import store.AppSettings

/** Tab selection (kind 0, may show an interstitial first) and download red-dot updates of the main screen. */
class MainTabCallback(val host: MainActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val nav = t as Int
                // The guarded tab index is 2 when the download tab exists and 3 otherwise, and
                // every other tab switches at once.
                if (nav == (if (AppSettings.hasDownloadTab()) 2 else 3)) {
                    // Elapsed realtime ignores wall-clock changes. For example, an ad last shown
                    // at 10000 ms with the clock now at 40000 ms gives 30000, which must exceed
                    // interstitialInterval.
                    val n = SystemClock.elapsedRealtime() - host.lastInterstitialTime
                    if (n > host.interstitialInterval) {
                        val ad = com.bumptech.glide.d_2.e(0)
                        if (ad != null) {
                            AdManager.showInterstitial(ad, "insert_nav_tab4", TabSwitchCallback(host, nav), host, false)
                        } else {
                            host.selectTab(nav)
                        }
                    } else {
                        host.selectTab(nav)
                    }
                } else {
                    host.selectTab(nav)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val counts = t as List<DownloadTask>?
                if (AppSettings.hasDownloadTab()) {
                    // A null list throws here when the download tab is present.
                    host.getBinding().bottomTab.setupDownloadRedDot(counts!!)
                }
            }
        }
    }
}
