package app.core

import app.settings.AppWallet

/**
 * Reads the wallet's current coin balance; 0 until a balance is stored.
 */
object CoinBalance {
    @JvmStatic
    fun read(wallet: AppWallet): Int = wallet.coinLive.value ?: 0
}
