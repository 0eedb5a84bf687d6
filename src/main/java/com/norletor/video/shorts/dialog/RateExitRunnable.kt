package com.norletor.video.shorts.dialog

import android.app.Activity

// action 0 runs the rate action; any other value moves the app to the background
class RateExitRunnable(val dialog: RateExitDialog, val action: Int): Runnable {
    /**
     * The dialog's context must be an Activity, or the cast throws.
     */
    override fun run() {
        when (action) {
            0 -> RateExitDialog.openStoreAndDismiss(dialog)
            else -> {
                (dialog.context as Activity).moveTaskToBack(true)
            }
        }
    }
}
