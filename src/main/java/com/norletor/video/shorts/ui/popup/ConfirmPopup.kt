/*
 * Shows a centered confirm dialog filled from four optional strings. Tapping confirmButton only
 * dismisses. Tapping titleText dismisses and then runs the listener.
 */
package com.norletor.video.shorts.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity

import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.core.CenterPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.P2DialogConfirmBinding

@SuppressLint("ViewConstructor")
class ConfirmPopup(
    context: Context,
    private val message: String?,
    private val title: String?,
    private val leftText: String?,
    private val rightText: String?,
    private val listener: (() -> Unit)?,
) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_GRAVITY_FLAG = 0
    }

    var binding: P2DialogConfirmBinding? = null

    /**
     * 控件左对齐
     */
    private val gravity = Gravity.START

    public override fun getImplLayoutId(): Int {
        return R.layout.p2_dialog_confirm
    }

    public override fun l() {
        //绑定xml布局文件
        binding = DataBindingUtil.bind(popupImplView)

        // The fields land on views whose names differ: message goes to cancelButton, title to
        // messageText, leftText to confirmButton and rightText to titleText.
        binding?.cancelButton?.text = message
        binding?.cancelButton?.gravity = gravity

        binding?.messageText?.text = title

        //设置 确认  取消  到视图上
        binding?.confirmButton?.text = leftText

        // titleText holds rightText and is the clickable view that runs the listener below.
        binding?.titleText?.text = rightText
        //取消按钮点击 左 Button
        binding?.confirmButton?.setOnClickListener {
            //点击后 关闭Popup
            dismiss()
        }

        //确认按钮点击 右 Button
        binding?.titleText?.setOnClickListener {
            //点击后 关闭Popup
            dismiss()
            // The listener runs after dismiss is requested, so it cannot rely on the popup still
            // showing.
            listener?.invoke()
        }
    }
}
