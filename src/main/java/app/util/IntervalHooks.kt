package app.util

import android.util.Log

/**
 * Called on every tick of a watch timer.
 */
object IntervalHooks {
    @JvmStatic
    fun onTick() {
        if (Log.isLoggable("IntervalHooks", Log.VERBOSE)) {
            Log.v("IntervalHooks", "tick")
        }
    }
}
