/*
 * Sets the paper "+N" text before making the label visible, waits 2667 ms inside the calling
 * coroutine, then hides the label and clears its text for the next increase.
 */
package app.pridara

import android.view.View
import kotlinx.coroutines.delay

class PaperIncreaseFlash(
    private val pridaRa: PridaRa,
    private val increase: Int,
) {
    suspend fun show() {
        pridaRa.paperIncreaseText.also {
            it.text = "+$increase"
            it.visibility = View.VISIBLE
        }
        delay(2667L)
        pridaRa.paperIncreaseText.also {
            it.visibility = View.GONE
            it.text = null
        }
    }
}
