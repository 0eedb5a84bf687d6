/*
 * Waits half a second, then makes the progress bar invisible.
 */
package app.fileopen

import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.delay

internal suspend fun hideProgressCoroutine(bar: ProgressBar) {
    delay(500L)
    bar.visibility = View.INVISIBLE
}
