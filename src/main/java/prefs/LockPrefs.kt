package prefs

import app.settings.AppWallet

/** The app-lock passcode; empty means no lock. */
object LockPrefs {
    val passcode by AppWallet::appLockPass
}
