/*
 * Places a banner ad view into the detail activity's ad container at full screen width and reports
 * ad exposures through the activity's view model. Close goes back to the activity, and load errors
 * are ignored.
 */
package com.ex.videosdk.ui.activity

import android.view.View
import android.widget.FrameLayout
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.ext.util.getScreenWidth
import com.mango.bidding.g2_2
import com.mango.bidding.i7_2

internal class BannerAdListener(private val activity: VideoDetailListNewActivity) : i7_2 {

    // 职责：将横幅广告视图添加到界面。
    override fun a(view: View?) {
        if (view != null) {
            // Height is screen width divided by 6.4, rounded to the nearest integer: a 1080 px
            // screen gives 168.75, so 169 px.
            val params = FrameLayout.LayoutParams(
                getScreenWidth(activity),
                Math.rint((getScreenWidth(activity) / 6.4f).toDouble()).toFloat().toInt()
            )
            activity.viewBinding.layoutVideoDetailAdv.addView(view, params)
        }
    }

    // 职责：横幅广告关闭时调用 bannerAdvClose。
    fun onAdClose() {
        activity.bannerAdvClose()
    }

    // 职责：上报广告曝光。
    fun reportAdExposure(index: Int, medium: SDKConfigMedium?) {
        activity.mViewModel.postAdExposure(
            medium?.medium_id ?: "",
            medium?.play_b_placement_id.toString(),
            activity.videoDetailBean.video_id.toString(),
            index.toString(),
            "2",
            "2"
        )
    }

    override fun onError(error: g2_2?) {
        // 横幅广告加载失败的回调
    }
}
