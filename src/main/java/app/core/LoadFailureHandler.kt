/*
 * Error callback for a network scope on the daily withdrawal screen; it ignores the scope and the
 * error.
 */
package app.core

import com.drake.net.scope.d_2
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R

// Hides the loading popup and shows the load-failed message.
class LoadFailureHandler(
    val owner: WithdrawDailyActivity,
    val kind: Int,
) : (d_2, Throwable) -> Unit {
    override fun invoke(
        scope: d_2,
        error: Throwable,
    ) {
        // Both branches dismiss the popup and show the same failure text, so kind changes nothing
        // here.
        when (kind) {
            0 -> {
                owner.loadingPopup.dismiss()
                k_2.l(6, owner.getString(R.string.srl_footer_failed))
            }

            else -> {
                owner.loadingPopup.dismiss()
                k_2.l(6, owner.getString(R.string.srl_footer_failed))
            }
        }
    }
}
