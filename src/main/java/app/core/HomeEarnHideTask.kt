/*
 * Waits one second, then hides the fragment's linearLayout and resets its progress bar to zero.
 */
package app.core

import android.view.View
import kotlinx.coroutines.delay

class HomeEarnHideTask(private val fragment: HomeFragment) {
    suspend operator fun invoke() {

        delay(1000)

        val box1: View = fragment.binding.linearLayout
        box1.visibility = View.GONE
        fragment.binding.progressBar.progress = 0

    }
}
