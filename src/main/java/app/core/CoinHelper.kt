package app.core

import app.settings.AppWallet

/**
 * The wallet's current coin balance under the names the callers use. Throws NullPointerException
 * when the balance is not loaded.
 */
object CoinHelper {
    @JvmStatic
    fun currentCoin(wallet: AppWallet): Any = wallet.coinLive.value!!

    @JvmStatic
    fun getCoinCount(wallet: AppWallet): Number = wallet.coinLive.value!!
}

fun currentCoins(wallet: AppWallet): Any = CoinHelper.currentCoin(wallet)
