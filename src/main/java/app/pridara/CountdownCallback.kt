/*
 * Interval callback for a TaskView: cacheValue 0 puts text built from the tick time on its button,
 * while any other value clears rewardPending and then calls refreshState, so the refresh already
 * sees the cleared flag.
 */
package app.pridara

import com.drake.interval.Interval

class CountdownCallback(
    private val pridaRa: TaskView,
    private val cacheValue: Int,
) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, time: Long) {
        when (cacheValue) {
            0 -> {
                pridaRa.button.text = com.facebook.appevents.i_2.d(time.toInt())
            }

            else -> {
                pridaRa.rewardPending = false
                pridaRa.refreshState()
            }
        }
    }
}
