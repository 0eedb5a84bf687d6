package store

import app.settings.AppWallet

/** The withdrawal account. */
object UserStore {
    var withdrawAcc by AppWallet::withdrawAcc
}
