/*
 * Coroutine that checks a withdraw account with the server. It first calls p() on the dialog's
 * loading dialog. On status 10031 it saves the account in UserStore and swaps the account view for
 * the contact view. Any other status shows the failed text.
 */
package com.norletor.video.shorts.dialog

import android.view.View
import com.norletor.video.shorts.R
import kotlinx.coroutines.CoroutineScope
import network.AccountApi
import store.UserStore

class WithdrawAccountCheckCoroutine(
    private val dialog: SelectContactDialog,
    private val withdrawAcc: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SelectContactDialog.getLoadingDialogOf(dialog).p()
        val status = AccountApi.checkWithdrawAccount(withdrawAcc)
        // Only status 10031 counts as accepted; every other value leaves UserStore and both views
        // unchanged.
        if (status == 10031) {
            UserStore.withdrawAcc = withdrawAcc
            dialog.binding.contactView.visibility = View.VISIBLE
            dialog.binding.accountView.visibility = View.GONE
        } else {
            com.facebook.appevents.k_2.l(6, dialog.hostContext.getString(R.string.srl_footer_failed))
        }
    }
}
