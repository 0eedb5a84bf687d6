package store

import app.settings.AppWallet

/** The coin balance. */
object CoinStore {
    fun coinState() = AppWallet.coinLive
}
