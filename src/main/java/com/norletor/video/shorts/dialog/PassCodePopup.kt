/*
 * Full-screen passcode entry with one dot per child of dotContainer, submitted when the typed
 * length reaches the dot count. With hideHeader true, the entry is handed to PassCodeVerifyTask in
 * the popup's lifecycleScope. Otherwise setupPassword asks for the code twice and saves it to
 * AppWallet.appLockPass2 when both entries match. firstPassword and confirming carry that two-step
 * state between submissions, and resetInput clears the field between them.
 */
package com.norletor.video.shorts.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.f_2
import com.facebook.appevents.k_2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.DialogPasscodeBinding
import app.settings.AppWallet

@SuppressLint("ViewConstructor")
class PassCodePopup(
    val mContext: Context,
    val hideHeader: Boolean,
    val onResult: () -> Unit
) : FullScreenPopupView(mContext) {
    private lateinit var dots: ArrayList<View>
    lateinit var binding: DialogPasscodeBinding
    private var firstPassword: String? = null
    private var confirming = false

    override fun getImplLayoutId(): Int = R.layout.dialog_passcode

    @SuppressLint("SetTextI18n")
    override fun l() {
        binding = androidx.databinding.DataBindingUtil.bind(popupImplView)!!
        binding.tvTitle.isVisible = !hideHeader
        binding.tvTips.isVisible = !hideHeader
        binding.tvCancel.isVisible = !hideHeader
        // The dot count fixes the passcode length: with four dot children, typing 1234 fills every
        // dot and submits.
        dots = ArrayList((0 until binding.dotContainer.childCount).map {
            binding.dotContainer.getChildAt(it)
        })
        binding.tvCancel.setOnClickListener { b() }
        binding.etPassword.apply {
            // Turning off long-click and text selection keeps the selection menu from opening on
            // the field.
            isLongClickable = false
            setTextIsSelectable(false)
        }
        binding.dotContainer.setOnClickListener { binding.etPassword.requestFocus() }
        binding.etPassword.doAfterTextChanged {
            val password = it?.toString().orEmpty()
            updateDots(password)
            // 输满所有圆点后提交密码
            if (password.length == dots.size) if (hideHeader) lifecycleScope.launch { PassCodeVerifyTask(this@PassCodePopup, it!!).run() } else setupPassword(password)
        }
    }

    override fun n() {
        // Posted so the focus request runs later on the UI thread, after the current work
        // finishes.
        binding.etPassword.post {
            binding.etPassword.requestFocus()
        }
    }

    override fun m() {
        f_2.g(binding.etPassword)
    }

    @SuppressLint("SetTextI18n")
    fun setupPassword(password: String) {
        // First full entry: store it, switch to confirm mode and ask again.
        if (!confirming) {
            firstPassword = password
            confirming = true
            binding.tvTitle.text = mContext.getString(R.string.enter_pass_again)
            resetInput()
            return
        }
        if (password == firstPassword) {
            k_2.n(R.string.setup_pass_yes, 4)
            AppWallet.appLockPass2.value = password
            b()
        } else {
            // A mismatch drops back to first-entry mode; firstPassword is overwritten by the next
            // full entry.
            k_2.k(R.string.two_pass_no, 4)
            confirming = false
            binding.tvTitle.text = mContext.getString(R.string.enter_pass)
        }
        resetInput()
    }

    /**
     * setText("") also fires doAfterTextChanged, which redraws the dots for an empty string.
     */
    fun resetInput() {
        binding.etPassword.setText("")
        updateDots("")
    }

    fun updateDots(password: String) {
        for (i in 0 until dots.size) {
            dots[i].setBackgroundResource(if (i < password.length) R.drawable.passcode_dot_fill else R.drawable.passcode_dot_empty)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
