/*
 * Syncs the Discover screen's chest countdown with ChestRepository when it receives a timer tag. A
 * currentChestCoins of -1 clears the activity's pageInterval and shows the open_it text. Any other
 * value restarts the countdown from that value and writes it into tvBox2Timer.
 */
package app.core

import com.drake.interval.f_2
import com.facebook.appevents.i_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityDiscoverPlayBinding
import app.settings.ChestRepository

class DiscoverTimerUpdater(private val activity: DiscoverPlayActivity) {

    suspend fun update(it: String) {
        // Only the tag_update_timer tag is handled; any other string does nothing.
        when (it) {
            "tag_update_timer" -> {
                val currentChestCoins = ChestRepository.instance.currentChestCoins
                if (currentChestCoins == -1) {
                    activity.pageInterval = null
                    (activity.binding as ActivityDiscoverPlayBinding).tvBox2Timer.text =
                        activity.getString(R.string.open_it)
                } else {
                    // A null pageInterval also passes this check, and the safe call then cancels
                    // nothing. A non-idle interval is cancelled, so the old countdown stops before
                    // startPageInterval begins a new one.
                    if (activity.pageInterval?.state != f_2.STATE_IDLE) {
                        activity.pageInterval?.cancel()
                    }
                    activity.startPageInterval(currentChestCoins.toLong())
                    (activity.binding as ActivityDiscoverPlayBinding).tvBox2Timer.text =
                        i_2.d(currentChestCoins)
                }
            }
        }
    }
}
