package app.core

import kotlin.math.min

/**
 * Posted by GuideActivity.setView once the guide is laid out: the indicator gets one dot per
 * banner page (at most three, as GuidePageChangeListener clamps) and the page shown first gets its
 * description and labels.
 */
class BannerStartRunnable(private val activity: GuideActivity) : Runnable {
    override fun run() {
        activity.binding.indicator.setPageSize(min(activity.items.size, 1 + 1 + 1))
        GuidePageChangeListener(activity).onPageSelected(activity.binding.bannerViewpager.currentItem)
    }
}
