package app.core

import android.util.Log

/** Debug log of a screen's step, tagged with the screen's class name. */
fun Any.logT(message: String = "") {
    Log.d(javaClass.simpleName, message)
}
