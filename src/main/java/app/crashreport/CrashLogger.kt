package app.crashreport

import android.util.Log

/**
 * Logs the crashes the crash reporting catches, before they are saved as reports. started is set
 * once crash reporting has been switched on.
 */
object CrashLogger {

    private const val TAG = "CrashLogger"

    @JvmStatic
    var started: Boolean = false

    @JvmStatic
    fun log(e: Throwable) {
        Log.e(TAG, "Caught crash", e)
    }
}
