package store

import app.settings.AppWallet

/** The coin balance, as the task list reads it. */
object CoinRepository {
    @JvmField val instance = this

    val coins get() = AppWallet.coinLive
}
