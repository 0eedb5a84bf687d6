package app.core

import app.settings.TaskProgressStore
import app.util.IntervalHooks
import com.drake.interval.Interval

/**
 * Subscriber for interval ticks.
 *
 * @param threshold tick below 5 at which the task progress is also advanced
 */
class IntervalSubscriber(
    val threshold: Long,
) : Function2<Interval, Long, Unit> {

    override fun invoke(interval: Interval, frame: Long) {
        IntervalHooks.onTick()

        val tick = frame.toInt()
        // Tick 5 always advances progress once. A threshold below 5 adds one earlier advance, e.g.
        // threshold 2 advances at ticks 2 and 5.
        if (tick == 5) {
            TaskProgressStore.instance.onVideoWatched(1)
        } else if (tick < 5 && tick == threshold.toInt()) {
            TaskProgressStore.instance.onVideoWatched(1)
        }
    }
}
