package com.norletor.video.shorts.dialog

import android.util.Log

/** Writes a line about what the user did in a dialog (subscribe tapped, contact confirmed) to the log. */
fun sendLog(message: String) {
    Log.i("Dialog", message)
}
