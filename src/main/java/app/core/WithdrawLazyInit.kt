package app.core

import app.settings.AppWallet
import app.ui.DialogFactory
import com.norletor.video.shorts.google.login.GoogleCredentialHelper

/**
 * The lazy values of WithdrawActivity2: kind 0 the loading popup, 3 the Google credential helper
 * used to sign in, 4 the wallet's balance of the screen's type (gold coins or paper coins); kinds 1
 * and 2 are made but never read and give Unit.
 */
class WithdrawLazyInit(private val activity: WithdrawActivity2, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> DialogFactory.createLoadingPopup(activity)
        3 -> GoogleCredentialHelper(activity)
        4 -> if (activity.type == 0) AppWallet.coinLive else AppWallet.paperCoinLive
        else -> Unit
    }
}
