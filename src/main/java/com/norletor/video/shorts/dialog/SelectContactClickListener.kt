/*
 * Click handler for the contact selection dialog, with the branch chosen by the action code. The
 * branches close via b(), open Messenger for the stored account, forward item clicks, open the
 * Binance sign-up page, validate and check a withdraw ID, or show a help image viewer. The
 * withdraw branch starts WithdrawAccountCheckCoroutine and wires both SelectContactCallback
 * actions onto the returned scope.
 */
package com.norletor.video.shorts.dialog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.norletor.video.shorts.R
import app.core.DispatchHolder
import app.settings.NewbieRewardStore
import app.reflect.MiscUtils
import app.image.openUrl
import java.util.Locale

class SelectContactClickListener(
    private val dialog: SelectContactDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                SelectContactDialog.DEFAULT_VALUE
                dialog.b()
            }
            1 -> {
                // <editor-fold desc="GetContactClickListener">
                val item = dialog.itemList.first { it.isSelected }
                // Only proceeds when the selected item is the OK account button itself.
                if (item == dialog.binding.btAccOk) {
                    val context = dialog.hostContext
                    val account = NewbieRewardStore.messengerAccount
                    runCatching {
                        // A blank account throws IllegalArgumentException, which runCatching
                        // catches, so no intent is sent.
                        require(!account.isBlank()) { "acc must not be blank." }
                        // With no app able to view the m.me link, startActivity throws and the
                        // no_app_found message is shown.
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://m.me/" + MiscUtils.formatAccount(account))
                            )
                        )
                    }.onFailure { e ->
                        // A blank account is reported as a failure, anything else as a missing app
                        if (e is IllegalArgumentException) {
                            com.facebook.appevents.k_2.k(R.string.srl_footer_failed, 6)
                        } else {
                            com.facebook.appevents.k_2.k(R.string.no_app_found, 6)
                        }
                    }
                }
                // </editor-fold>
            }
            2 -> {
                // <editor-fold desc="ContactItemClickListener">
                SelectContactDialog.onItemClick(dialog, view)
                // </editor-fold>
            }
            3 -> {
                val url = "https://accounts.binance.com/${Locale.getDefault().language}/register"
                dialog.hostContext.openUrl(url)
            }
            4 -> {
                // <editor-fold desc="WithdrawInputListener">
                val editContent = dialog.binding.editText.text.toString()
                // Accepts 7 to 15 ASCII digits only: "1234567" passes, while "123456" (too short)
                // or "12a4567" fail.
                val isValid = Regex("^[0-9]{7,15}$").matches(editContent)
                if (editContent.isEmpty() || !isValid) {
                    com.facebook.appevents.k_2.k(R.string.t_enter_bin_id, 4)
                    return
                }
                // withdraw account check
                val scope = com.drake.net.utils.a_2.d(dialog, WithdrawAccountCheckCoroutine(dialog, editContent))
                scope.a = SelectContactCallback(dialog, 0)
                scope.b = SelectContactCallback(dialog, 1)
                // </editor-fold>
            }
            else -> {
                // <editor-fold desc="ItemDescClickListener">
                DispatchHolder(dialog.hostContext, 17)
                    .buildImageViewer(
                        dialog.binding.ivHelp, R.drawable.ic_binance_desc,
                        Color.parseColor("#7F000000"), com.lxj.xpopup.util.g_2()
                    ).p()
                // </editor-fold>
            }
        }
    }
}
