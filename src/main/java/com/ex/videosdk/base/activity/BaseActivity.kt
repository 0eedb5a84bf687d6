/*
 * Gives activities a loading popup that stays on screen until it is dismissed. initView inflates
 * the loading layout into a CenterPopupViewEx, keeps the activity in portrait, and configures the
 * popup through XPopup so it survives dismissal and ignores outside touches. showLoading and
 * dismissLoading then only show and hide it. Subclasses that override initView must call super
 * before any loading event arrives.
 */
package com.ex.videosdk.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.EvsDialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.mango.bidding.LoadService

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVmActivity<VB, VM>() {
    lateinit var loadingDialog: CenterPopupViewEx
    lateinit var loadsir: LoadService
    /**
     * loadsir is never assigned in this class, so check this before using it.
     */
    fun checkLoadsirIsInitialized(): Boolean = ::loadsir.isInitialized
    override fun initView(savedInstanceState: Bundle?) {
        val dialog = EvsDialogLoadingBinding.inflate(layoutInflater).root
        loadingDialog = CenterPopupViewEx(this@BaseActivity, dialog)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        XPopup.Builder(this@BaseActivity)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(loadingDialog)
    }

    override fun showLoading(message: String) {
        loadingDialog.show()
    }
    override fun dismissLoading() {
        loadingDialog.dismiss()
    }
}
