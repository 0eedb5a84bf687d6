package app.log

import android.util.Log

/**
 * Debug trace of the billing flow: each call writes one line naming the place it was made from
 * (file:line of the caller).
 */
object DebugLog {

    private const val TAG = "DebugLog"

    @JvmStatic
    fun log() {
        // Frame 0 is this method, so frame 1 is the caller.
        val caller = Exception().stackTrace.getOrNull(1)
        Log.d(TAG, caller?.let { "${it.fileName}:${it.lineNumber}" } ?: "")
    }
}
