package app.log

import android.util.Log

/**
 * Call-site log of the analytics, login and timer code: each call notes its kind and the place it
 * was made from (file:line of the caller) under one tag; the number tells call sites of one kind
 * apart.
 */
object AppLog {

    private const val TAG = "AppLog"

    fun logSuccess() = note("success", 0)

    fun logError(id: Int) = note("error", id)

    fun trace() = note("trace", 0)

    fun print(id: Int) = note("print", id)

    private fun note(kind: String, id: Int) {
        // Frame 0 is this method and frame 1 the public one, so frame 2 is the caller.
        val caller = Exception().stackTrace.getOrNull(2)
        Log.d(TAG, "$kind $id" + (caller?.let { " (${it.fileName}:${it.lineNumber})" } ?: ""))
    }
}
