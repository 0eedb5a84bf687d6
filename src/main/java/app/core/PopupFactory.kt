/*
 * Builds a new object for WalletFragment on each call, chosen by caseId: the bonus rules dialog,
 * the no-ad tip, a loading popup, or a GoogleCredentialHelper for any other value.
 */
package app.core

import android.graphics.Color
import app.ui.DialogFactory
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.RuleDialog
import com.norletor.video.shorts.google.login.GoogleCredentialHelper

class PopupFactory(val fragment: WalletFragment, val caseId: Int) : () -> Any {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                val activity = fragment.parentActivity
                // The rules text is formatted with the app name as its argument.
                val ruleText = fragment.getString(R.string.bonus_rules_details, fragment.getString(R.string.app_name))
                return RuleDialog(activity, ruleText).apply {
                    popupInfo = j8.l_2().apply {
                        a = java.lang.Boolean.TRUE
                        b = java.lang.Boolean.TRUE
                        c = null
                        e = java.lang.Boolean.TRUE
                        f = 0
                        g = 0
                        i = true
                        k = 0
                        j = false
                        // k and g are each set twice, so only the final values remain: the
                        // semi-transparent black colour and 1; j is false here, unlike the
                        // downloaded-item popup in ActionHandler.
                        k = Color.parseColor("#7F000000")
                        g = 1
                    }
                }
            }
            1 -> {
                return DialogFactory.createTipDialog(fragment.parentActivity, fragment.getString(R.string.no_ad), R.drawable.ic_net_err)
            }
            2 -> {
                return DialogFactory.createLoadingPopup(fragment.parentActivity)
            }
            else -> {
                return GoogleCredentialHelper(fragment.parentActivity)
            }
        }
    }
}
