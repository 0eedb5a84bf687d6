/*
 * Runs as a coroutine block after passcode input changes. When hideHeader is set, it compares the
 * text with the stored app-lock pass and either hands a result runnable to popup.c or reports a
 * wrong password and resets input. Otherwise the text is saved as the new password.
 */
package com.norletor.video.shorts.dialog

import android.text.Editable
import com.norletor.video.shorts.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.settings.AppWallet

internal class PassCodeVerifyTask(
    private val popup: PassCodePopup,
    private val input: Editable
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-block form the input watcher starts; completion is the continuation slot (null). */
    constructor(popup: PassCodePopup, input: Editable, completion: Any?) : this(popup, input)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The Editable is read only after this pause, so characters typed during the 100 ms are
        // included.
        delay(100)
        if (popup.hideHeader) {
            val pass = AppWallet.instance.appLockPass2.value
            if (input.toString() == pass) {
                popup.c(PassCodeRunnable(popup, 1))
            } else {
                com.facebook.appevents.k_2.k(R.string.wrong_password, 4)
                popup.resetInput()
            }
        } else {
            popup.setupPassword(input.toString())
        }
    }
}
