/*
 * Handles clicks in the rename popup, where tag picks the action: 0 defers to the popup, 1 empties
 * the input field, and any other tag checks the typed name before handing it on.
 */
package com.norletor.video.shorts.dialog

import android.view.View
import com.facebook.appevents.k_2
import com.norletor.video.shorts.R
import app.core.TaskRunnable

class RenamePopupClickListener(
    val popup: VideoRenamePopup,
    val tag: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            0 -> {
                popup.b()
            }

            1 -> {
                // The safe calls make this a no-op when the binding is gone.
                popup.binding?.editInput?.text?.clear()
            }

            else -> {
                // This asserts the binding exists and throws if it is null; the text is taken as
                // typed, untrimmed.
                val newNamePrefix = popup.binding!!.editInput.text.toString()
                // Blank covers empty and whitespace-only input, so "   " is refused with the
                // not-empty message.
                if (newNamePrefix.isBlank()) {
                    k_2.l(
                        6,
                        popup.context.getString(R.string.t_name_not_empty)
                    )
                } else {
                    popup.c(
                        TaskRunnable(
                            29,
                            popup,
                            newNamePrefix
                        )
                    )
                }
            }
        }
    }
}
