/*
 * Writes limitText into the time-limit text twice, waiting one second before each write.
 */
package app.pridara

import kotlinx.coroutines.delay

suspend fun WithdrawalDayView.countdownCoroutine() {
    for (i in 0 until 2) {
        delay(1000L)
        binding.timeLimitText.text = limitText
    }
}
