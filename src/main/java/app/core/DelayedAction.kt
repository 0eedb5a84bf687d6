package app.core

import android.view.View

/**
 * Posted by TabsFragment.setEvents on its anim label once the label is laid out: [seconds] seconds
 * later the label is hidden. Written from that one caller; no other class of the tree does this.
 */
class DelayedAction(private val fragment: TabsFragment, private val seconds: Int) : Runnable {
    override fun run() {
        val label = fragment.binding.anim
        label.postDelayed({ label.visibility = View.GONE }, seconds * 1000L)
    }
}
