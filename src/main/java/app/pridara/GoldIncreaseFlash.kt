/*
 * Shows the gold "+N" label for 2667 ms without blocking the thread, then hides it and clears its
 * text; PridaRa launches one of these each time it records a gold increase.
 */
package app.pridara

import android.view.View
import kotlinx.coroutines.delay

class GoldIncreaseFlash(
    private val pridaRa: PridaRa,
    private val increase: Int,
) {
    suspend fun show() {
        pridaRa.goldIncreaseText.also {
            it.visibility = View.VISIBLE
            it.text = "+$increase"
        }
        delay(2667L)
        pridaRa.goldIncreaseText.also {
            it.visibility = View.GONE
            it.text = null
        }
    }
}
