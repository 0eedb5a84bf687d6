/*
 * Hosts a two-page ViewPager2 under a tab list: page 0 is HomeFragment and page 1 is
 * ShortsHomeFragment, with the tab labels in the same order. PageChangeListener forwards page
 * swipes to the tab list's adapter, and setData preselects tab 0 with the same call.
 */
package app.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.facebook.appevents.cloudbridge.e_2
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentContainerBinding
import app.dto.FilterItem

class TabsFragment : BaseNavFragment<FragmentContainerBinding>(R.layout.fragment_container) {
    class InnerPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // Any position other than 0 yields ShortsHomeFragment; getItemCount keeps positions to
            // 0 and 1.
            if (position == 0) return HomeFragment()
            return ShortsHomeFragment()
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    private class PageChangeListener(private val tabsFragment: TabsFragment) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            e_2.j(tabsFragment.binding.rvTab).i(position, true)
        }
    }

    override fun onClick(v: View) {
    }

    override fun setData() {
        e_2.m(binding.rvTab, 14)
        e_2.s(binding.rvTab, MultiCaseFunction(this, 5)).j(
            listOf(
                FilterItem(getString(R.string.t_recommend)),
                FilterItem(getString(R.string.t_featured))
            )
        )
        e_2.j(binding.rvTab).i(0, true)
    }

    override fun setEvents() {
        binding.vp2.registerOnPageChangeCallback(PageChangeListener(this))
        // Posted to the anim view, so DelayedAction runs later on the main thread instead of
        // during setEvents.
        binding.anim.post(DelayedAction(this, 3))
    }

    override fun setView() {
        binding.setOnClickListener(this)
        topViewMargin(binding.rvTab)
        val pagerAdapter = InnerPagerAdapter(this)
        binding.vp2.adapter = pagerAdapter
        // A limit of 2 covers both pages, so neither is destroyed when the user swipes away.
        binding.vp2.offscreenPageLimit = 2

    }
}
