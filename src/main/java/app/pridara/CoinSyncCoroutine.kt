/*
 * Runs a fetch check for the product view, and when the check returns 10031 it sets
 * AppWallet.depositContact and shows the select-contact dialog.
 */
package app.pridara

import app.settings.AppWallet
import app.ui.DialogFactory
import com.norletor.video.shorts.repo.tryCheckFetch

suspend fun WithdrawalProductView.runCoinSync() {
    val code = tryCheckFetch()
    if (code == 10031) {
        AppWallet.depositContact = true
        val dialog = DialogFactory.createSelectContactDialog(context)
        dialog.show()
    }
}
