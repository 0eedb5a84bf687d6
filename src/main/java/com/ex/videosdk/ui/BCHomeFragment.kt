/*
 * Builds the SDK's three-page home screen: a tab strip bound to a ViewPager2 holding the chasing,
 * drama and recommend list fragments. initView runs first, moving the tab strip below the status
 * bar, styling the status bar and wiring the search and back buttons according to bits of
 * BCVideoSDK.instance.mFlags. The tabs and pages are built only when the callback passed to
 * initAppObserver in createObserver fires, and that callback then selects defaultSelectTab. A
 * one-shot layout listener places the search and back icons level with the tab strip. The page
 * callback records the current tab in the shared app view model and opens a video detail when the
 * user keeps dragging on the last page.
 */
package com.ex.videosdk.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.databinding.EvsFragmentHomeBinding
import com.ex.videosdk.domain.qce.open.VideoDetailParams
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.setImmersiveModeWithStatusBar
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ui.activity.VideoSearchActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.mango.bidding.OnTabSelectListener
import kotlin.math.abs

class BCHomeFragment : BaseFragment<EvsFragmentHomeBinding, HomeVideoViewModel>() {
    /**
     * True only while the pager reports SCROLL_STATE_DRAGGING, so the last-page jump needs a
     * finger drag rather than a settling scroll.
     */
    private var isDragPage = false
    /**
     * Set in onPageSelected when the selected page is the last tab; with the three tabs built in
     * initTab that is position 2.
     */
    private var isLastPage = false
    /**
     * Page index selected once the tabs are built; 2 is the recommend list, the third page added
     * in initTab, and newInstance(Int) overwrites it.
     */
    private var defaultSelectTab = 2
    private var canJumpPage = true

    /**
     * The tab is set after initTab because setCurrentTab needs the pager and titles that initTab
     * binds; false selects the page without a scroll animation.
     */
    private fun doTxVideoInit() {
        mActivity.runOnUiThread {
            initTab()
            viewBinding.tabHome.setCurrentTab(defaultSelectTab, false)
        }
    }

    private fun initTab() {
        viewBinding.apply {
            val title = arrayOf(
                resources.getString(R.string.chasing_list),
                resources.getString(R.string.drama_list),
                resources.getString(R.string.recommend_list))
            // Title order and fragment order must match: index 0 is ChasingFragment, 1 is
            // TvListFragment and 2 is RecommendNewFragment, and onPageSelected maps these same
            // positions.
            tabHome.setViewPager(
                vpHome,
                title.toMutableList(),
                this@BCHomeFragment,
                ArrayList<Fragment>().apply {
                    add(ChasingFragment.newInstance())
                    add(TvListFragment.newInstance())
                    add(RecommendNewFragment.newInstance())
                }
            )
            tabHome.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                }

                override fun onTabReselect(position: Int) {
                }
            })

            tabHome.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the positioning runs only on the first layout pass; later
                    // layouts keep the margins set here.
                    tabHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // location[1] is the tab strip's Y on screen, which already includes the
                    // status-bar top margin set in initView.
                    val location = IntArray(2)
                    tabHome.getLocationOnScreen(location)

                    //搜索框跟随
                    if (BCVideoSDK.instance.mFlags and 2 != 2) {
                        (ivSearch.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // Centres the icon vertically on the tab strip: with the strip at y
                            // 80, 120 px tall and a 48 px icon, topMargin is 80 + (120 - 48) / 2 =
                            // 116.
                            topMargin =
                                location[1] + (tabHome.height - ivSearch.height) / 2
                            // E.g. screen 1080, tab row 600, icon 48 gives a margin of
                            // abs(240 - 48) / 2 = 96 px.
                            rightMargin =
                                abs((getScreenWidth(mActivity) - tabHome.width)
                                    .div(2) - ivSearch.width) / 2
                        }
                        AppViewModelHolder.appViewModel.apply {
                            // Publishes the combined status bar and tab strip height, which
                            // happens only when this search-icon branch runs.
                            homeHeadHeight.value =
                                getStatusBarHeight(mActivity) + tabHome.height
                        }
                        ivSearch.visible()
                    }

                    //返回按钮跟随
                    if (BCVideoSDK.instance.mFlags and 16 == 16) {
                        (ivBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin =
                                location[1] + (tabHome.height - ivBack.height) / 2
                            leftMargin =
                                abs((getScreenWidth(mActivity) - tabHome.width)
                                    .div(2) - ivBack.width) / 2
                        }
                        ivBack.visible()
                    }

                }
            })
            vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // Settling or idle clears the flag once the finger lifts.
                    isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // 在最后一页继续拖动时打开推荐剧详情
                    if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                        // positionOffsetPixels stays 0 while a drag continues on the last page
                        // because there is no next page to reveal, which the test above relies on.
                        val value =
                            AppViewModelHolder.appViewModel.selectRecommendVideoDetail.value
                        // A null value or a video_id of 0 means no recommended video is selected,
                        // so nothing opens; otherwise the detail list opens at last_episode_no.
                        if (value != null && value.video_id != 0) {
                            BCVideoSDK.instance.jumpVideoDetailList(
                                this@BCHomeFragment,
                                VideoDetailParams(value.video_id, value.last_episode_no),
                                true
                            )
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Compared with tabCount - 1 so the flag follows the number of tabs rather
                    // than a fixed index.
                    isLastPage =
                        (position == viewBinding.tabHome.tabCount - 1)//当前Tab是最后一个Tab
                    // Positions follow the page order in initTab, not the numbers in the HomeTab
                    // constructor; any other position leaves homeCurrentFragment unchanged.
                    when (position) {
                        0 -> {
                            AppViewModelHolder.appViewModel.homeCurrentFragment =
                                PageParamCons.HomeTab.Chasing
                        }

                        1 -> {
                            AppViewModelHolder.appViewModel.homeCurrentFragment =
                                PageParamCons.HomeTab.TV
                        }

                        2 -> {
                            AppViewModelHolder.appViewModel.homeCurrentFragment =
                                PageParamCons.HomeTab.Recommend
                        }
                    }
                }
            })
        }
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    companion object {
        @JvmStatic
        fun newInstance(): BCHomeFragment {
            return BCHomeFragment()
        }

        /**
         * Stores the tab in a field rather than in fragment arguments; the plain newInstance
         * leaves it at 2.
         */
        @JvmStatic
        fun newInstance(defaultSelectTab: Int): BCHomeFragment {
            val fragment = BCHomeFragment()
            fragment.defaultSelectTab = defaultSelectTab
            return fragment
        }
    }

    /**
     * Runs before the observers are set up; the cast below requires tabHome's parent to be a
     * FrameLayout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 留出状态栏的高度
        (viewBinding.tabHome.layoutParams as FrameLayout.LayoutParams).setMargins(
            0,
            getStatusBarHeight(mActivity),
            0,
            0
        )
        mViewModel.loginSDK()

        // Light status-bar styling and immersive mode are applied when bits 4 and 8 of mFlags,
        // respectively, are clear.
        if (BCVideoSDK.instance.mFlags and 4 != 4)
            statusBarLight(mActivity, false)

        //是否沉浸式状态栏
        if (BCVideoSDK.instance.mFlags and 8 != 8)
            setImmersiveModeWithStatusBar(mActivity)

        //搜索框是否显示
        if (BCVideoSDK.instance.mFlags and 2 != 2) {
            // The click handler is attached only under the same flag test that makes the icon
            // visible in the layout listener.
            viewBinding.ivSearch.clickNoRepeat {
                startActivity(
                    Intent(
                        requireContext(),
                        VideoSearchActivity::class.java
                    )
                )
            }
        }

        //是否显示返回按钮
        if (BCVideoSDK.instance.mFlags and 16 == 16) {
            // Finishes the hosting activity; for BCHomeVideoActivity that also notifies the home
            // lifecycle listener in its onDestroy.
            viewBinding.ivBack.clickNoRepeat {
                requireActivity().finish()
            }
        }
    }

    override fun createObserver() {
        // The trailing lambda is the only path to doTxVideoInit, so the tabs and pager stay empty
        // until initAppObserver invokes it.
        AppViewModelHolder.appViewModel.initAppObserver(
            viewLifecycleOwner,
            requireContext()
        ) {
            doTxVideoInit()
        }

        AppViewModelHolder
            .eventViewModel
            .chasingEmptyClick
            .observe(viewLifecycleOwner) { selectTv ->
                if (selectTv) {
                    // TV.ordinal is 1, which is the drama list page in the pager order.
                    viewBinding.vpHome.setCurrentItem(PageParamCons.HomeTab.TV.ordinal)
                }
            }

    }

    override fun lazyLoadData() {
    }

    override fun isNavigation(): Boolean {
        return false
    }


}
