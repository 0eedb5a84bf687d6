/*
 * Centered two-button confirmation popup filled through data binding; each button dismisses the
 * popup first and then runs its optional callback, so a null callback makes that button a plain
 * close.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogTipsConfirmBinding

/**
 * Confirmation popup with an icon, a text and two buttons
 */
@SuppressLint("ViewConstructor")
class TipsConfirmPopup(
    mContext: Context,
    val iconRes: Int,
    val title: String?,
    val content: String?,
    val confirmText: String?,
    val onConfirm: (() -> Unit)?,
    val onCancel: (() -> Unit)?
) : CenterPopupView(mContext) {

    var binding: DialogTipsConfirmBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tips_confirm
    }

    override fun l() {
        // binding stays null until this assignment, and every use below goes through ?., so
        // nothing is set if bind returns null.
        binding = DataBindingUtil.bind<DialogTipsConfirmBinding>(popupImplView)
        binding?.icon?.setImageResource(iconRes)
        binding?.content?.text = title
        binding?.btLeft?.text = content
        binding?.btRight?.text = confirmText
        // dismiss runs before the callback, so anything the callback opens starts while this popup
        // is already closing.
        binding?.btLeft?.setOnClickListener { dismiss(); onCancel?.invoke() }
        binding?.btRight?.setOnClickListener { dismiss(); onConfirm?.invoke() }
    }

}
