/*
 * Acts as the (Interval, Long) callback for the discover-play screen's timers, and the kind fixed
 * at construction decides what each call does to the owning activity. Kinds 0, 1 and 3 switch off
 * the activity's timer flags or intervals and update views, the coin store or analytics. Kind 2
 * copies the Long value into a progress bar, and every other kind copies it into the box-2 timer
 * text and DiscoverTimerStore.
 */
package app.core

import android.view.View
import com.drake.interval.Interval
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.log.ResponseLogger
import store.AppSettings
import store.CoinStore
import store.DiscoverTimerStore

/** (Interval, Long) callbacks of the discover-play timers; [kind] selects which one. */
class DiscoverTimerCallback(val owner: DiscoverPlayActivity, val kind: Int) : (Interval, Long) -> Unit {

    override fun invoke(t1: Interval, t2: Long) {
        val ms = t2
        when (kind) {
            0 -> {
                owner.pageTimerEnabled = false
                DiscoverTimerStore.finish()
                owner.getBinding().tvBox2Timer.text = owner.getString(R.string.open_it)
            }
            1 -> {
                owner.box1Interval.pause()
                owner.pageInterval?.pause()
                owner.timersEnabled = false
                AnalyticsHelper.logEventWithDefaultValue("Play_Video_Complete")
            }
            2 -> {
                // The Long is narrowed with toInt, so values beyond Int range wrap rather than
                // clamp.
                owner.getBinding().treasureWalletProgress.progress = ms.toInt()
                ResponseLogger.traceCallSiteEmpty()
            }
            3 -> {
                owner.timersEnabled = false
                owner.getBinding().linearLayout.visibility = View.VISIBLE
                if (AppSettings.isLoggedIn()) {
                    // Requires the coin state to hold a non-null Number, and the box reward is
                    // added only for logged-in users.
                    CoinStore.coinState().value =
                        (CoinStore.coinState().value as Number).toInt() + HomeFragment.BOX_COIN_AMOUNT
                }
                AnalyticsHelper.logEventWithDefaultValue("Discover_Box1_Reward")
            }
            else -> {
                val timerText = owner.getBinding().tvBox2Timer
                val seconds = ms.toInt()
                timerText.text = com.facebook.appevents.i_2.d(seconds)
                DiscoverTimerStore.update(seconds)
            }
        }
    }
}
