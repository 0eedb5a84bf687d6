/*
 * Lazily supplies one object for the withdraw screen, chosen by kind: a loading popup, one of two
 * tip dialogs, a Google credential helper, or a wallet coin LiveData.
 */
package app.core

import app.settings.AppWallet
import app.ui.DialogFactory
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.login.GoogleCredentialHelper

class DialogActionProvider(private val owner: WithdrawActivity2, private val kind: Int): () -> Any? {
    /**
     * Any kind outside 0 to 3 takes the last branch, where owner type 0 picks coinLive and every
     * other type picks paperCoinLive.
     */
    override fun invoke(): Any? = when (kind) {
                0 -> DialogFactory.createLoadingPopup(owner, owner.getString(R.string.srl_footer_loading), false)
                1 -> DialogFactory.createTipDialog(owner, owner.getString(R.string.withdraw_unlock_failed), R.drawable.ic_dialog_cry)
                2 -> DialogFactory.createTipDialog(owner, owner.getString(R.string.no_ad), R.drawable.ic_net_err)
                3 -> GoogleCredentialHelper(owner)
                else -> if (owner.type == 0) AppWallet.instance.coinLive else AppWallet.instance.paperCoinLive
            }
}
