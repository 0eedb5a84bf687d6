/*
 * Relays ViewPager2 page events from a looping banner to listeners stored on the pager, converting
 * the adapter position into a position within the real item list. Scroll-state changes pass
 * through unchanged, while scroll and selection events are first reduced modulo the item count. On
 * selection it also stores the real position in the pager's a field. When looping is on and
 * position 0 or 999 is reached, it jumps without animation to a position showing the same page.
 */
package app.banner;

import app.core.GuidePageChangeListener;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.base.BaseIndicatorView;

public final class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final BannerViewPager pager;

    public BannerPageChangeListener(BannerViewPager bannerViewPager) {
        super();
        this.pager = bannerViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
        ViewPager2.OnPageChangeCallback onPageChangeCallback = this.pager.j;
        if (onPageChangeCallback != null) {
            onPageChangeCallback.onPageScrollStateChanged(i);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        super.onPageScrolled(i, f, i2);
        BannerViewPager bannerViewPager = this.pager;
        int size = bannerViewPager.i.i.size();
        bannerViewPager.g.a().getClass();
        // With 3 items, adapter position 7 gives (7 + 3) % 3 = 1; an empty list maps to 0 so the
        // modulo never divides by zero.
        int realPosition = size == 0 ? 0 : (i + size) % size;
        // While the list is empty, scroll progress is not forwarded to either receiver.
        if (size > 0) {
            ViewPager2.OnPageChangeCallback onPageChangeCallback = bannerViewPager.j;
            if (onPageChangeCallback != null) {
                onPageChangeCallback.onPageScrolled(realPosition, f, i2);
            }
            BaseIndicatorView baseIndicatorView = bannerViewPager.d;
            if (baseIndicatorView != null) {
                baseIndicatorView.onPageScrolled(realPosition, f, i2);
            }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        BannerViewPager bannerViewPager = this.pager;
        int size = bannerViewPager.i.i.size();
        boolean canLoop = bannerViewPager.g.a().b;
        int realPosition = size == 0 ? 0 : (i + size) % size;
        // The real position is stored before the reset jump and before the listeners below are
        // called, so they all read the same value from a.
        bannerViewPager.a = realPosition;
        if (size > 0 && canLoop && (i == 0 || i == 999)) {
            if (bannerViewPager.c()) {
                // jump back to the same page near the middle of the looping range
                int size2 = bannerViewPager.i.i.size();
                // 500 - 500 % size is a multiple of size, so adding realPosition keeps the same
                // page: with 3 items at position 999, real is 0 and the target is 500 - 2 + 0 =
                // 498, and 498 % 3 = 0.
                bannerViewPager.f.setCurrentItem(500 - (500 % size2) + realPosition, false);
            } else {
                bannerViewPager.f.setCurrentItem(realPosition, false);
            }
        }
        ViewPager2.OnPageChangeCallback guidePageChangeListener = bannerViewPager.j;
        if (guidePageChangeListener != null) {
            guidePageChangeListener.onPageSelected(bannerViewPager.a);
        }
        BaseIndicatorView baseIndicatorView = bannerViewPager.d;
        if (baseIndicatorView != null) {
            baseIndicatorView.onPageSelected(bannerViewPager.a);
        }
    }
}
