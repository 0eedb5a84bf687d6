/*
 * Shows a centered confirm popup with an optional title, an optional message and two buttons whose
 * labels come from the caller. The binding is made in l(), which fills the texts and wires the
 * clicks. The left button calls b(), while the right one calls only the caller's listener and not
 * b().
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogConfirmBinding

@SuppressLint("ViewConstructor")
class ConfirmPopup(
    context: Context,
    private val title: String,
    private val content: String,
    private val leftButtonText:String,
    private val rightButtonText:String,
    val listener: () -> Unit
) :
    CenterPopupView(context) {
    private var binding: DialogConfirmBinding? = null
    /**
     * Fixed at START and applied to the title only; the content keeps the gravity from its layout.
     */
    private val gravity: Int = Gravity.START


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm
    }

    override fun l() {
        binding = DataBindingUtil.bind(popupImplView)
        binding?.titleText?.setText(title)
        binding?.titleText?.gravity = gravity
        binding?.contentText?.setText(content)
        // An empty title or content string hides its view with GONE, so a content-only confirm
        // shows no blank title row.
        binding?.titleText?.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.contentText?.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE

        binding?.cancelButton?.setText(leftButtonText)
        binding?.actionButton?.setText(rightButtonText)
        binding?.cancelButton?.setOnClickListener {
            b()
        }
        binding?.actionButton?.setOnClickListener {
            listener()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
