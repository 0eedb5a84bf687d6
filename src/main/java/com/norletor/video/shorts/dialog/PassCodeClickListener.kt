/*
 * The index chosen at construction picks the click action: 0 calls popup.b(), and any other index
 * passes the password field to a helper.
 */
package com.norletor.video.shorts.dialog

import android.view.View

internal class PassCodeClickListener(
    private val popup: PassCodePopup,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> popup.b()
            else -> com.blankj.utilcode.util.f_2.j(popup.binding.etPassword)
        }
    }
}
