package app.util

import app.settings.AppWallet

/**
 * The wallet's current coin balance, the default coin reward of the ad settings. Throws
 * NullPointerException when the balance is not loaded.
 */
fun coinRewardOf(wallet: AppWallet): Int = wallet.coinLive.value!!
