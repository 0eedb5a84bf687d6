/*
 * Builds a new WithdrawActivity popup on each call, chosen by caseId. Case 0 is a loading popup
 * with the loading footer text and false as its last argument. Case 1 is the unlock-failed tip
 * with the crying icon, and any other value gives the no-ad tip with the network-error icon.
 */
package app.core

import app.ui.DialogFactory
import com.norletor.video.shorts.R

class WithdrawPopupFactory(val host: WithdrawActivity, val caseId: Int) : () -> Any {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                WithdrawActivity.DEFAULT_VALUE
                return DialogFactory.createLoadingPopup(host,
                    host.getString(R.string.srl_footer_loading), false)
            }
            1 -> {
                WithdrawActivity.DEFAULT_VALUE
                return DialogFactory.createTipDialog(host,
                    host.getString(R.string.withdraw_unlock_failed), R.drawable.ic_dialog_cry)
            }
            else -> {
                WithdrawActivity.DEFAULT_VALUE
                return DialogFactory.createTipDialog(host,
                    host.getString(R.string.no_ad), R.drawable.ic_net_err)
            }
        }
    }
}
