/*
 * Callback pair for the network scope that runs the withdraw account check. Action 0 shows the
 * failed footer text from the host context. Any other action hands the scope to
 * SelectContactDialog.onFinally. The error argument is never read.
 */
package com.norletor.video.shorts.dialog

import com.norletor.video.shorts.R

class SelectContactCallback(
    private val dialog: SelectContactDialog,
    private val action: Int
) : Function2<com.drake.net.scope.d_2, Throwable?, Unit> {
    override fun invoke(scope: com.drake.net.scope.d_2, error: Throwable?) {
        when (this.action) {
            0 -> {
                SelectContactDialog.DEFAULT_VALUE
                com.facebook.appevents.k_2.l(6, dialog.hostContext.getString(R.string.srl_footer_failed))
            }
            else -> {
                SelectContactDialog.onFinally(dialog, scope)
            }
        }
    }
}
