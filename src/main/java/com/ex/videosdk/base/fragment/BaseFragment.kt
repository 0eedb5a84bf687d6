/*
 * Adds a blocking loading popup on top of BaseVmFragment. initView inflates the loading layout
 * into a centre popup, locks the screen to user portrait and registers the popup with XPopup, so
 * it ignores outside touches. showLoading and dismissLoading only show or hide that popup, so
 * initView must run first.
 */
package com.ex.videosdk.base.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.databinding.EvsDialogLoadingBinding
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.mango.bidding.LoadService

/**
 * 仅仅是对BaseVmFragment封装一个弹出框
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVmFragment<VB, VM>() {

    // 加载SIR
    lateinit var loadsir: LoadService
    /**
     * Assigned only in initView; because it is lateinit, showing or dismissing before then throws.
     */
    lateinit var loadingDialog: CenterPopupViewEx

    override fun initView(savedInstanceState: Bundle?) {
        val loadingView = EvsDialogLoadingBinding.inflate(layoutInflater).root
        loadingDialog = CenterPopupViewEx(
            requireContext(), loadingView
        )
        mActivity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT// 屏幕方向固定为用户竖屏
        // Kept after dismiss so the same popup instance can be shown again on each showLoading
        // call.
        XPopup.Builder(requireContext()).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false) // 去掉半透明背景
            .asCustom(loadingDialog)
    }


    override fun showLoading(message: String) {
        loadingDialog.show()
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

}
