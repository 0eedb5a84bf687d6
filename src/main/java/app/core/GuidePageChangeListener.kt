/*
 * Keeps the guide screen in step with the banner: on each page change it updates the caption,
 * indicator, navigation labels and swipe mode.
 */
package app.core

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.min

class GuidePageChangeListener(
    private val activity: GuideActivity,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.binding.bannerDesc.text = activity.items[position].title
        // With four items, only position 2 unlocks swiping; the indicator never moves past index
        // 2.
        activity.setBannerEnabled(activity.items.size == 4 && position == 1 + 1)
        activity.binding.indicator.run {
            onPageSelected(min(position, 1 + 1))
        }
        activity.binding.firstLabel.isVisible = position != 0
        activity.binding.thirdLabel.isVisible = position != activity.items.lastIndex
        activity.binding.secondLabel.isVisible = position == activity.items.lastIndex
    }
}
