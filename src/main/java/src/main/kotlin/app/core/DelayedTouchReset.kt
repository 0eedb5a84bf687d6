package app.core

import app.log.ResponseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTouchReset(
    val activity: WebTaskActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Counts the activity's countdown down once per second, then attaches the activity as touch listener
        while (activity.countdown > 0) {
            // The wait comes before the decrement, so a countdown of 3 takes about three seconds.
            // A countdown of 0 or less skips the loop.
            delay(1000L)
            activity.countdown--
            ResponseLogger.traceCallDepth(14)
        }
        ResponseLogger.traceCallDepth(14)
        // The listener is attached only once the countdown has run out.
        activity.binding.webView.setOnTouchListener(activity)
    }
}
