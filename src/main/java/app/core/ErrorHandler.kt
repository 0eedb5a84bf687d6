/*
 * Handles a request-scope callback for WithdrawActivity by caseId. Case 0 passes the throwable to
 * the scope's handleError and then forwards the footer-failed string. Any other case dismisses the
 * loading popup, and both cases require an AndroidScope as the first argument.
 */
package app.core

import com.drake.net.scope.AndroidScope
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R

class ErrorHandler(val host: WithdrawActivity, val caseId: Int) : (Any?, Any?) -> Any? {

    override fun invoke(bp: Any?, throwable: Any?): Any? {
        bp as AndroidScope
        when (caseId) {
            0 -> {
                WithdrawActivity.DEFAULT_VALUE
                bp.handleError(throwable as Throwable)
                com.facebook.appevents.k_2.l(6, host.getString(R.string.srl_footer_failed))
            }
            else -> {
                WithdrawActivity.DEFAULT_VALUE
                (host.loadingPopup as BasePopupView).dismiss()
            }
        }
        return Unit
    }
}
