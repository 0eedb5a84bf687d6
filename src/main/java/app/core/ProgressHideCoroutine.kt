package app.core

import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Hides and resets the progress bar after half a second. */
class ProgressHideCoroutine(
    private val progressBar: ProgressBar,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Resetting progress to 0 makes the next reveal start empty.
        delay(500L)
        progressBar.visibility = View.INVISIBLE
        progressBar.progress = 0
    }
}
