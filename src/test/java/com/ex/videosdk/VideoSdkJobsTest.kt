/*
 * Runs each SDK job the way a host would, with ExampleApp as the application and the local server
 * answering every request. Screens are opened through BCVideoSDK or the example host activity,
 * next() builds the activity that was started, and waitUntil idles the main looper in 50 ms steps
 * for up to 15 s until the state being checked appears. The assertions pin the data the server
 * returns: 15 and then 20 recommend items, 4 menus, 6 dramas in a menu, 7 episodes, and one search
 * result. The texts helper flattens a view tree into its visible strings so a whole row or empty
 * page can be compared as a list.
 */
package com.ex.videosdk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ex.videosdk.SdkTestSupport.host
import com.ex.videosdk.SdkTestSupport.idle
import com.ex.videosdk.SdkTestSupport.next
import com.ex.videosdk.SdkTestSupport.showFragment
import com.ex.videosdk.SdkTestSupport.waitUntil
import com.ex.videosdk.base.AppViewModelHolder
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.example.ExampleApp
import com.ex.videosdk.ext.view.lastClickTime
import com.ex.videosdk.ui.BCHomeFragment
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.activity.OrderListActivity
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.activity.VideoSearchActivity
import com.ex.videosdk.ui.adapter.AdapterTv
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.adapter.VideoRecommendPagerAdapter
import com.ex.videosdk.ui.adapter.dialog.AdapterSearchHistory
import com.ex.videosdk.ui.adapter.dialog.AdapterVideoList
import com.ex.videosdk.ui.fragment.VideoDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One test per SDK job, each through the calls a host makes on BCVideoSDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class VideoSdkJobsTest {
    companion object {
        /**
         * This runs once per class, so every test shares one server.
         */
        @BeforeClass
        @JvmStatic
        fun server() {
            SdkTestSupport.startServer()
        }
    }

    /**
     * A null tab goes through the host's default entry, and any other value opens that tab
     * directly. Either way the call returns only once the home fragment's binding is ready and its
     * tab row holds 3 tabs.
     */
    private fun openHome(tab: Int? = null): BCHomeVideoActivity {
        val host = host().get()
        if (tab == null) host.openDramaHome() else BCVideoSDK.instance.jumpHomeVideoActivity(host, tab)
        val home = next(host, BCHomeVideoActivity::class.java)
        // The `== true` turns "no home fragment yet" (null) into false, so the wait keeps polling.
        waitUntil("home tabs") { homeFragment(home)?.let { it.checkViewBindingIsInit() && it.viewBinding.tabHome.tabCount == 3 } == true }
        return home
    }

    /**
     * The safe cast yields null while no BCHomeFragment is attached.
     */
    private fun homeFragment(home: BCHomeVideoActivity) =
        home.supportFragmentManager.fragments.firstOrNull { it is BCHomeFragment } as BCHomeFragment?

    @Test
    fun job32_initLogsInAndLogout() {
        // This is true because ExampleApp sets flag 1 before BCApplication.onCreate runs.
        assertTrue(BCApplication.hasApiViewModel())
        openHome()
        val token = AppViewModelHolder.get().token.value
        assertTrue("token after login", !token.isNullOrEmpty())
        assertTrue("config after login", AppViewModelHolder.get().config.value != null)
        BCVideoSDK.instance.logout()
        // After logout the token is an empty string, not null.
        assertEquals("", AppViewModelHolder.get().token.value)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun job33_homeShowsThreeTabsAndTheChosenOne() {
        val home = openHome(1)
        val tabs = homeFragment(home)!!.viewBinding.tabHome
        assertEquals(3, tabs.tabCount)
        // Tab 1, passed to openHome, is both the selected tab and the pager page.
        assertEquals(1, tabs.currentTab)
        assertEquals(1, homeFragment(home)!!.viewBinding.vpHome.currentItem)
        // The search icon sits right of the tab row, not over the Recommend tab.
        val search = homeFragment(home)!!.viewBinding.ivSearch
        // A left edge above 0 shows the icon has been laid out, so its on-screen position means
        // something.
        waitUntil("search icon placed") { search.isShown && search.left > 0 }
        val (tabsAt, searchAt) = IntArray(2).also { tabs.getLocationOnScreen(it) } to IntArray(2).also { search.getLocationOnScreen(it) }
        // The search icon's x must be at or past the tabs' right edge: with tabs at x 0 and width
        // 900, the icon must start at 900 or later.
        assertTrue("search at ${searchAt[0]}, tabs end at ${tabsAt[0] + tabs.width}", searchAt[0] >= tabsAt[0] + tabs.width)
    }

    @Test
    fun job34_recommendFeedPagesEndsAndRefreshes() {
        val host = host().get()
        val feed = BCVideoSDK.instance.getRecommendFragment()
        showFragment(host, feed)
        // The lambdas re-read the binding on each call, so every check sees the adapter that is
        // current at that moment.
        val pager = { feed.viewBinding.vpRecommend }
        val adapter = { pager().adapter as VideoRecommendPagerAdapter }
        // The first page holds 15 items.
        waitUntil("first page") { feed.checkViewBindingIsInit() && adapter().videoDetails.size == 15 }
        pager().setCurrentItem(13, false)          // the second-to-last page asks for the next one
        waitUntil("second page") { adapter().videoDetails.size == 20 }
        // The first page's ids 1 to 15 are followed by the second page's 16 to 20, in order.
        assertEquals((1..20).toList(), adapter().videoDetails.map { it.video_id })
        pager().setCurrentItem(18, false)          // the third page is empty: the list ends there
        // The page counter reaches 3, and isEnd is set because that page came back empty, so the
        // list stays at 20.
        waitUntil("third page") { feed.mViewModel.page == 3 && feed.mViewModel.liveDataRecommendList.value?.isEnd == true }
        assertEquals(20, adapter().videoDetails.size)
        val refresh = feed.viewBinding.refreshRecommend
        pullToRefresh(refresh)                     // a refresh starts again from the first page
        // The refresh has finished only when the page counter is back to 1, the list is back to 15
        // items and the spinner has stopped.
        waitUntil("refreshed") { feed.mViewModel.page == 1 && adapter().videoDetails.size == 15 && !refresh.isRefreshing }
        assertEquals((1..15).toList(), adapter().videoDetails.map { it.video_id })
        // A login the server refuses: the spinner stops all the same.
        BCVideoSDK.instance.logout()
        // This logs in again with a signature the server does not accept, so the token stays
        // empty, as checked below.
        BCVideoSDK.instance.initVideoSDK(ExampleApp.APP_ID, ExampleApp.USER_ID, System.currentTimeMillis(), "forged")
        pullToRefresh(refresh)
        waitUntil("spinner stopped") { !refresh.isRefreshing }
        assertEquals("", AppViewModelHolder.get().token.value)
    }

    /** A pull on the feed: the spinner shows and the layout tells its refresh listener (as at the end of its animation). */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Setting isRefreshing from code shows the spinner but does not call the listener, so the
        // private mListener field is read by reflection and called directly.
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun job35_favouriteIsKeptAndShownInChasing() {
        val emptyHost = host().get()
        val empty = BCVideoSDK.instance.getChasingFragment()
        showFragment(emptyHost, empty)
        // A non-null list value means the chasing request has been answered, so the empty page is
        // in place.
        waitUntil("empty chasing list") { empty.checkViewBindingIsInit() && empty.mViewModel.liveDataChasingList.value != null }
        assertEquals(listOf("暂无追剧，去剧单挑选几部吧", "去剧场"), texts(empty.loadsir.loadLayout))
        val host = host().get()
        host.openEpisode(2, 1)
        val detail = next(host, VideoDetailListNewActivity::class.java)
        // The lambda gives null until the pager has an adapter and a first fragment.
        val page = { (detail.viewBinding.vpVideoDetail.adapter as VideoDetailPagerAdapter?)?.getFragment(0) as VideoDetailFragment? }
        waitUntil("episode page") { page()?.checkViewBindingIsInit() == true && page()!!.videoDetail != null }
        page()!!.viewBinding.playerDetail.vbContent.tvVideoContentLike.performClick()   // follow the drama
        // is_favorites turns 1 once the follow is reflected in the page's data.
        waitUntil("followed") { page()!!.videoDetail?.is_favorites == 1 }
        val listHost = host().get()
        val chasingList = BCVideoSDK.instance.getChasingFragment()
        showFragment(listHost, chasingList)
        // A new chasing fragment reloads the list, which must now include drama 2.
        waitUntil("chasing list") { chasingList.checkViewBindingIsInit() && chasingList.adapterChasing.items.any { it.video_id == 2 } }
    }

    @Test
    fun detailPlayer_speedPickedInTheDialogIsSelectedAndShown() {
        val host = host().get()
        host.openEpisode(2, 1)
        val detail = next(host, VideoDetailListNewActivity::class.java)
        val page = { (detail.viewBinding.vpVideoDetail.adapter as VideoDetailPagerAdapter?)?.getFragment(0) as VideoDetailFragment? }
        waitUntil("episode page") { page()?.checkViewBindingIsInit() == true && page()!!.videoDetail != null }
        page()!!.viewBinding.playerDetail.vbTop.tvFastGo.performClick()          // the speed control opens the dialog
        val rows = { detail.adapterFastGo.recyclerView }
        // Row 4 has to be bound before it can be clicked.
        waitUntil("speed rows") { rows()?.findViewHolderForAdapterPosition(4) != null }
        rows()!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()   // 2x
        idle()
        assertEquals(2F, detail.mViewModel.detailVideoRate)
        assertEquals("2.0X", page()!!.viewBinding.playerDetail.vbTop.tvFastGo.text.toString())
        // Exactly one speed row is selected, and it is the 2x one.
        assertEquals(listOf(2F), detail.fastGoList.filter { it.isSelect }.map { it.rate })
    }

    @Test
    fun job36_catalogueOpensAMenuAndItsEpisodes() {
        val host = host().get()
        val menus = BCVideoSDK.instance.getVideoMenuFragment()
        showFragment(host, menus)
        waitUntil("menus") { menus.checkViewBindingIsInit() && (menus.viewBinding.recBaseTvList.recBase.adapter as AdapterTv?)?.itemCount == 4 }
        // The first menu's id opens its drama list.
        BCVideoSDK.instance.jumpTvDetailList(host, menus.adapterTv.getItem(0)!!.menu_id)
        val menu = next(host, TvDetailListActivity::class.java)
        waitUntil("menu dramas") { menu.adapterTvDetail.itemCount == 6 }
        val list = menu.viewBinding.baseRecTvDetail.recBase
        waitUntil("rows laid out") { list.findViewHolderForAdapterPosition(0) != null }
        // The click on the first row's watched view starts the episode list for that drama.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvItemTvDetailWatched).performClick()
        val episodes = next(menu, VideoDetailListNewActivity::class.java)
        waitUntil("episodes") { (episodes.viewBinding.vpVideoDetail.adapter as VideoDetailPagerAdapter?)?.itemCount == 7 }
        // Drama id 1 confirms the episodes belong to the first row that was clicked.
        assertEquals(1, episodes.videoDetailBean.video_id)
    }

    @Test
    fun catalogue_aFailedLoginShowsTheErrorPage() {
        BCVideoSDK.instance.initVideoSDK(ExampleApp.APP_ID, ExampleApp.USER_ID, System.currentTimeMillis(), "not-the-signature")
        val menus = BCVideoSDK.instance.getVideoMenuFragment()
        showFragment(host().get(), menus)
        // currentCallback can throw before loadsir is set up, and runCatching turns that into null
        // so the wait keeps polling.
        waitUntil("error page") { runCatching { menus.loadsir.currentCallback }.getOrNull() == unnamed.ErrorCallback::class.java }
    }

    @Test
    fun job38_searchKeepsItsHistory() {
        val home = openHome()
        homeFragment(home)!!.viewBinding.ivSearch.performClick()
        val search = next(home, VideoSearchActivity::class.java)
        search.viewBinding.etSearchInput.setText("总裁")
        lastClickTime = 0
        search.viewBinding.tvSearchBtn.performClick()
        waitUntil("results") { (search.viewBinding.rvSearchVideoList.adapter as AdapterVideoList).itemCount == 1 }
        // The history is stored in the database, and exactly one entry holds the search term.
        assertEquals(listOf("总裁"), VideoSdkDataBase.getInstance().getVideoSearchHistoryDao().findAllOrderByParams("searchId").map { it.searchName })
        // A fresh search screen shows the stored history, which proves it is read back from the
        // database.
        val again = org.robolectric.Robolectric.buildActivity(VideoSearchActivity::class.java).setup().get()
        waitUntil("history shown") { (again.viewBinding.rvHistoryList.adapter as AdapterSearchHistory?)?.items?.map { it.search_name } == listOf("总裁") }
    }

    @Test
    fun job39_orderListShowsTheUsersOrders() {
        val orders = org.robolectric.Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val list = orders.viewBinding.baseRecOrderList.recBase
        waitUntil("order rows shown") { list.findViewHolderForAdapterPosition(0) != null }
        // The first row's visible texts, in layout order, are the item, the order number, the
        // amount and the status.
        assertEquals(listOf("解锁全集", "SO20240101000001", "9.9", "已支付"), texts(list.findViewHolderForAdapterPosition(0)!!.itemView))
    }

    /** The texts a view shows, in layout order. */
    private fun texts(view: View): List<String> = when {
        // Hidden views add nothing, and neither do their children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
