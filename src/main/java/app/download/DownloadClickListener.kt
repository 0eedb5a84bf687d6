/*
 * Handles clicks on the downloaded screen, with kind choosing the action. Kind 0 plays all. When
 * the fragment's glideManager is non-null, AdManager.showRewardedWithCooldown runs with the key
 * download_play_all_reward and a DispatchHolder that wraps the play action; otherwise the action
 * runs at once. Any other kind shows a confirm popup whose confirm button removes the downloading
 * tasks.
 */
package app.download

import android.view.View
import app.core.DispatchHolder
import app.ui.DialogFactory
import com.norletor.video.shorts.R
import com.norletor.video.shorts.google.ad.AdManager

class DownloadClickListener(
    private val fragment: DownloadedFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 1 starts the player. It is built before the branch so both paths use the
                // same action.
                val detail = DownloadActionLambda(fragment, 1)
                val showRewarded = fragment.glideManager
                if (showRewarded != null) {
                    AdManager.showRewardedWithCooldown(
                        fragment.parentActivity, showRewarded, "download_play_all_reward",
                        DispatchHolder(20, fragment, detail)
                    )
                } else {
                    detail.invoke()
                }
            }
            else -> {
                val detail = DialogFactory.createConfirmPopup(
                    context = (fragment.parentActivity),
                    title = fragment.getString(R.string.t_delete),
                    content = fragment.getString(R.string.tips_delete_downloaded),
                    confirm = fragment.getString(R.string.t_delete),
                    confirmListener = DownloadActionLambda(fragment, 0)
                )
                detail.show()
            }
        }
    }
}
