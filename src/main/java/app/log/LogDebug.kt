package app.log

import android.util.Log

/** Writes this text to the debug log. */
fun String.logDebug() {
    Log.d("app", this)
}
