/*
 * Timer callbacks for the splash screen. Kind 0 turns each tick into progress, and any other kind
 * routes to an interstitial ad or moves on.
 */
package app.core

import app.strings.StringDecoder
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.databinding.ActivitySplashBinding
import com.norletor.video.shorts.google.ad.AdManager

/** 启动页计时器回调：
 *  0 = 更新进度条
 *  1 = 展示插屏广告或进入下一步 */
internal class SplashActions(
    private val kind: Int,
    private val activity: SplashActivity
) : (Any, Any) -> Any {
    override operator fun invoke(a: Any, b: Any): Any {
        // Both branches cast b to Long, so a non-Long b throws even for kind 0. a is never read.
        val ticks = b as Long
        when (kind) {
            0 -> {
                val seconds = ticks
                (activity.getBinding() as ActivitySplashBinding).progressBar.setProgress(seconds.toInt())
            }

            else -> {
                if (null == activity.adSlot) { // 无广告位，直接启动
                    activity.goNext()
                } else {
                    val key = activity.adSlot!!
                    val ad = AdManager.interstitialAds[key.name]
                    // With no cached ad, a load starts unless one is already running, and the code
                    // then goes on to the showInterstitial path below.
                    if (ad == null && !AdManager.interstitialLoading) {
                        AdManager.loadInterstitial(0, activity, key)
                    }
                    // A cached ad calls p() on the loading popup and hands ShowAdTask to a_2.d,
                    // returning before the show path.
                    if (ad != null) { // 已有缓存
                        (activity.loadingPopup.value as BasePopupView).p()
                        com.drake.net.utils.a_2.d(activity, ShowAdTask(activity, null))
                        return Unit
                    }
                    // adSlot is read again, and if it is now null the splash moves on through
                    // goNext.
                    val current = activity.adSlot
                    if (current != null) {
                        AdManager.showInterstitial(current, StringDecoder.decode(-4247672771521L), SplashAdCallback(activity), activity, false)
                    } else {
                        activity.goNext()
                    }
                }
            }
        }
        return Unit
    }
}
