/*
 * Acts on kind: 0 returns a back callback for the owner fragment, 1 shows the clean-cache dialog
 * with a new CleanCacheAction of kind 2 as its action, and any other kind closes the web view and
 * passes the success tip string to k_2.n.
 */
package app.core

import app.ui.DialogFactory
import com.norletor.video.shorts.R

@Suppress("InvalidPackageDeclaration", "UnusedImport", "EnumEntryName", "RemoveRedundantQualifierName", "ArrayInDataClass")
class CleanCacheAction(
    val owner: WebPortalFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> WebPortalFragment.BackCallback(owner)
            1 -> {
                DialogFactory.showCleanCacheDialog(
                    owner.parentActivity,
                    CleanCacheAction(owner, 2)
                )
                Unit
            }
            else -> {
                owner.closeWebView(true)
                com.facebook.appevents.k_2.n(R.string.t_tip_clean_web_success, 6)
                Unit
            }
        }
    }
}
