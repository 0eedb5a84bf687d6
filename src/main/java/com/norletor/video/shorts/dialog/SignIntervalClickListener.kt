/*
 * Click handler for the sign-interval dialog. Action 0 calls the dialog's b(). Any other action
 * requests the "reward_sign_interval" rewarded ad, with a TypedHolder for the dialog as its
 * callback. When no reward list is available, it dismisses the dialog at once.
 */
package com.norletor.video.shorts.dialog

import app.core.TypedHolder
import android.app.Activity
import android.view.View
import com.norletor.video.shorts.google.ad.AdManager

class SignIntervalClickListener(
    private val dialog: SignIntervalDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                SignIntervalDialog.DEFAULT_VALUE
                dialog.b()
            }
            else -> {
                SignIntervalDialog.DEFAULT_VALUE
                val rewardList = com.bumptech.glide.d_2.g()
                if (rewardList != null) {
                    // Requires the dialog's context to be an Activity, or the cast throws.
                    AdManager.instance.rewardedPopup(
                        dialog.context as Activity, rewardList,
                        "reward_sign_interval", TypedHolder(dialog, 23)
                    )
                } else {
                    dialog.dismissAndReturn()
                }
            }
        }
    }
}
