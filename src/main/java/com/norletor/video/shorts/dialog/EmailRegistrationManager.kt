package com.norletor.video.shorts.dialog

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.image.openUrl
import app.settings.AppWallet
import app.ui.DialogFactory
import com.norletor.video.shorts.R
import com.norletor.video.shorts.repo.tryCheckFetch
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The exchange account step of the withdraw contact dialog. show opens the exchange's sign-up page
 * in the device language; checkEmailStatus asks the withdraw check whether the account is accepted
 * (10031), then opens the contact dialog again, or toasts the failure when showTip is set.
 */
class EmailRegistrationManager(private val activity: Activity) {

    fun show() {
        activity.openUrl("https://accounts.binance.com/${Locale.getDefault().language}/register")
    }

    fun checkEmailStatus(showTip: Boolean) {
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            val code = runCatching { tryCheckFetch() }.getOrNull()
            if (code == 10031) {
                AppWallet.depositContact = true
                DialogFactory.createSelectContactDialog(activity).show()
            } else if (showTip) {
                AppToast.show(R.string.srl_footer_failed)
            }
        }
    }
}
