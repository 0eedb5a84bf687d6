/*
 * Builder for popups: the setters fill one PopupInfo, and asCustom hands that object to the popup
 * it returns, which the caller then shows. asConfirm builds a ConfirmPopupView. This is a white
 * box with a title, a message and two equal buttons. Each button runs its optional listener and
 * then dismisses the popup.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.ex.videosdk.veiw.xpop.core.CenterPopupView
import com.ex.videosdk.veiw.xpop.core.PopupInfo
import com.ex.videosdk.veiw.xpop.interfaces.XPopupCallback

/**
 * 弹窗入口: XPopup.Builder(context) sets how a popup behaves and returns it ready to show.
 */
object XPopup {
    fun interface OnConfirmListener {
        fun onConfirm()
    }

    fun interface OnCancelListener {
        fun onCancel()
    }

    class Builder(private val context: Context) {
        /**
         * The popup from asCustom shares this object, so a setter called afterwards still changes
         * it. Two popups from one builder share their settings.
         */
        private val info = PopupInfo()

        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun setPopupCallback(callback: XPopupCallback) = apply { info.callback = callback }

        fun asCustom(popup: BasePopupView): BasePopupView {
            // Replaces the popup's own default settings.
            popup.popupInfo = info
            return popup
        }

        /** A title, a message and two buttons; either button closes the popup after its listener. */
        fun asConfirm(title: CharSequence?, content: CharSequence?, confirm: OnConfirmListener?, cancel: OnCancelListener?): BasePopupView =
            asCustom(ConfirmPopupView(context, title, content, confirm, cancel))
    }

    class ConfirmPopupView(
        context: Context,
        private val title: CharSequence?,
        private val content: CharSequence?,
        private val confirm: OnConfirmListener?,
        private val cancel: OnCancelListener?,
    ) : CenterPopupView(context) {
        /**
         * These are set only in addInnerContent, which runs on the first show, so reading them
         * earlier throws.
         */
        lateinit var confirmButton: TextView
        lateinit var cancelButton: TextView

        override fun addInnerContent() {
            val box = LinearLayout(context)
            box.orientation = LinearLayout.VERTICAL
            box.setBackgroundColor(Color.WHITE)
            // Padding is in pixels, not dp.
            box.setPadding(40, 40, 40, 24)
            box.addView(TextView(context).apply { text = title; setTextColor(Color.BLACK); gravity = Gravity.CENTER })
            box.addView(TextView(context).apply { text = content; setTextColor(Color.DKGRAY); gravity = Gravity.CENTER; setPadding(0, 24, 0, 24) })
            val buttons = LinearLayout(context)
            cancelButton = TextView(context).apply {
                text = "取消"
                gravity = Gravity.CENTER
                // With the default isDestroyOnDismiss, this dismiss also destroys the popup, so it
                // cannot be shown again.
                setOnClickListener { cancel?.onCancel(); dismiss() }
            }
            confirmButton = TextView(context).apply {
                text = "确定"
                gravity = Gravity.CENTER
                setTextColor(Color.rgb(0xFC, 0x69, 0x4A))
                setOnClickListener { confirm?.onConfirm(); dismiss() }
            }
            // A weight of 1 each splits the width evenly, with a fixed height of 96 px.
            buttons.addView(cancelButton, LinearLayout.LayoutParams(0, 96, 1f))
            buttons.addView(confirmButton, LinearLayout.LayoutParams(0, 96, 1f))
            box.addView(buttons)
            centerPopupContainer.addView(box)
        }
    }
}
