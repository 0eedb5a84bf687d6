package app.debug

import android.util.Log

/**
 * Writes this value to the debug log and returns it, so it can sit inside an expression.
 */
fun <T> T.debugPrint(): T {
    Log.d("debugPrint", toString())
    return this
}
