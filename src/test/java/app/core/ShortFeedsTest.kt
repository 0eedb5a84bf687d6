package app.core

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.dto.DS
import app.dto.DiContainer
import app.player2.DownloadFlag
import app.settings.AppPrefs
import app.settings.AppWallet
import app.settings.ChestRepository
import app.settings.TaskProgressStore
import app.settings.UserPrefs
import com.norletor.video.shorts.R
import com.norletor.video.shorts.adapter.ShortsVpAdapter
import com.norletor.video.shorts.databinding.ActivityCollectBinding
import com.norletor.video.shorts.databinding.ActivityDiscoverPlayBinding
import com.norletor.video.shorts.databinding.ActivityMainBinding
import com.norletor.video.shorts.databinding.FragmentDiscoverBinding
import com.norletor.video.shorts.databinding.FragmentHomeBinding
import com.norletor.video.shorts.databinding.FragmentHomeHdBinding
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.drake.interval.IntervalStatus
import store.AdSettings
import xyz.doikki.videoplayer.player.VideoView

/** The short-video feeds: Recommend, Featured, likes and the collected list, saving a short, Discover, coin boxes. */
@RunWith(RobolectricTestRunner::class)
class ShortFeedsTest {
    private lateinit var main: MainActivity

    @Before
    fun freshInstall() {
        startServer()
        // the app's stores are process-wide: start each test from an installed app's state
        AppPrefs.collectInfo = DiContainer(LinkedHashMap())
        ChestRepository.chestsData = ChestRepository.createDefaultChests()
        TaskProgressStore.downloadCount = 0
        UserPrefs.guideCount = 0
        AppPrefs.homeLastPage = 0
        AdSettings.adConfigRelease = ""
        DownloadFlag.isDownloading = false
        UserPrefs.abcIdx = null
    }

    @After
    fun noAdConfigLeft() {
        AdSettings.adConfigRelease = ""
    }

    /** The ad configuration Remote Config delivers: one rewarded unit (no interstitials). */
    private fun rewardedAdsConfigured() {
        val json = """{"cacheTime":60,"clickLimit":3,"insertAds":[],"nativeAds":[],"openAds":[],"rInsertAds":[],""" +
            """"rewardAds":[{"name":"reward_main","ids":["ca-app-pub-0000000000000000/1"],"type":"reward"}],"bannerAds":[]}"""
        AdSettings.adConfigRelease = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)
    }

    /** The user watches the rewarded placeholder ad to its end and closes it. */
    private fun watchAd() {
        waitUntil("an ad on screen") { ShadowDialog.getShownDialogs().any { it.isShowing && !it.javaClass.name.startsWith("com.lxj.xpopup") } }
        ShadowDialog.getShownDialogs().last { it.isShowing && !it.javaClass.name.startsWith("com.lxj.xpopup") }.dismiss()
        idle()
    }

    private fun openMain() {
        main = open(MainActivity::class.java)
        idle()
    }

    private fun tabs() = main.supportFragmentManager.fragments.first { it is TabsFragment } as TabsFragment

    private fun openHome(): HomeFragment {
        openMain()
        assertFalse(tabs().binding.anim.isShown) // nothing blank lies over the page as it opens
        lateinit var home: HomeFragment
        waitUntil("the Recommend feed") {
            home = tabs().childFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment? ?: return@waitUntil false
            home.adapter.videos.isNotEmpty()
        }
        closeDialogs()
        return home
    }

    /** The user closes what pops up over the screen (the daily sign-in offer, an ad placeholder). */
    private fun closeDialogs() {
        idle()
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        idle()
    }

    private fun <T : View> dialogView(id: Int): T? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.findViewById<T>(id) }

    /** The user drags the feed up by more than half a page and lets go. */
    private fun swipeUp(pager: ViewPager2) {
        val pages = pager.getChildAt(0)
        pages.requestLayout() // the screen's own layout, after any layOut of the test
        idle()
        val t = SystemClock.uptimeMillis()
        val x = pages.width / 2f
        val from = pages.height * 0.8f
        fun touch(action: Int, step: Int) =
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10L, action, x, from - step * pages.height * 0.06f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        idle(1000)
    }

    /** The popup on screen whose class is named [name] (the placeholder popups' own classes are not public). */
    private fun popupShown(name: String) = ShadowDialog.getShownDialogs().any {
        it.isShowing && it.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.javaClass?.simpleName == name
    }

    private fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        layOut(list)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** The user's finger on the view's centre: the touch goes through the window to whatever lies on top there. */
    private fun tapOnScreen(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        idle()
    }

    private fun looksChecked(planRow: View) =
        planRow.background.constantState == planRow.context.getDrawable(R.drawable.bg_shape_sku_item_s)!!.constantState

    private fun pageOf(home: HomeFragment, position: Int) = holderAt(home.mVpImplRv, position) as ShortsVpAdapter.ShortsViewHolder

    @Test
    fun recommendFeedShowsTheServerPagePagesOnAndTheWatchBoxPaysCoins() {
        val home = openHome()
        // the loading screen that showed until the first page came has its animation
        assertNotNull(home.binding.stateLayout.findViewById<LottieAnimationView>(R.id.loading).composition)
        val videos = home.adapter.videos
        assertEquals((1..10).toSet(), videos.map { it.id }.toSet())
        val first = pageOf(home, 0)
        assertEquals("@" + videos[0].userName, first.userNameView.text.toString())
        assertEquals(videos[0].description, first.descriptionView.text.toString())
        assertTrue(videos[0].description!!.isNotEmpty())
        // three pages before the end the next server page is appended
        home.binding.viewPager.setCurrentItem(7, false)
        waitUntil("the second page") { home.adapter.videos.size == 20 }
        // the code's rule: with a next page, the next load asks for page `pages` (here the last, 10); after the
        // last page the stored page wraps to 0
        assertEquals((1..10).toSet() + (91..100).toSet(), home.adapter.videos.map { it.id }.toSet())
        assertEquals(0, AppPrefs.homeLastPage)
        closeDialogs()

        // the page plays (the placeholder media cannot be decoded here, so the player's report is given
        // to the page's control view as the player would); the box fills in 30 s and pays its coins
        val binding = home.binding as FragmentHomeBinding
        // no spin offer is configured: the spin views and their badges stay hidden
        listOf(binding.animationView1, binding.rTextView1, binding.animationView2, binding.rTextView2).forEach { assertFalse(it.isShown) }
        val before = AppWallet.coinLive.value!!
        val page = pageOf(home, home.currentPosition)
        page.controlView.onPlayStateChanged(VideoView.STATE_PLAYING)
        assertEquals(IntervalStatus.STATE_ACTIVE, home.box1Timer!!.state)
        idle(15_000)
        // the box's bar is seen filling; its Get button waits for the full bar
        assertTrue(binding.progressBar.isShown && binding.progressBar.progress in 1 until 1000)
        assertFalse(binding.textView.isShown)
        idle(16_000)
        assertEquals(before + HomeFragment.BOX_COIN_AMOUNT, AppWallet.coinLive.value)
        assertEquals(View.VISIBLE, binding.linearLayout.visibility)
        assertTrue(binding.textView.isShown)

        // a swipe up shows the next short
        closeDialogs()
        swipeUp(binding.viewPager)
        assertEquals(8, binding.viewPager.currentItem)
    }

    @Test
    fun restrictedUsersTenthPageChangeShowsASpinnerThatClosesAndThePlanOffer() {
        // a fresh install counts as a restricted region: every tenth page change shows a spinner for 2 s
        assertTrue(UserPrefs.isRestrictedRegion)
        val home = openHome()
        var page = 0
        while (home.pageChangeCount < 10) {
            waitUntil("the next short") { home.adapter.videos.size > page + 1 }
            home.binding.viewPager.setCurrentItem(++page, false)
            idle()
        }
        assertTrue(popupShown("LoadingPopupView"))
        idle(2500)
        assertFalse(popupShown("LoadingPopupView"))
        // then the Premium offer lists its plans, each with its name and price
        waitUntil("the plan offer") { dialogView<RecyclerView>(R.id.rv) != null }
        val plans = dialogView<RecyclerView>(R.id.rv)!!
        layOut(plans)
        assertEquals(3, plans.adapter!!.itemCount)
        for (i in 0 until 3) {
            val row = holderAt(plans, i).itemView
            assertTrue(row.findViewById<TextView>(R.id.skuTitle).let { it.isShown && it.text.isNotEmpty() })
            assertTrue(row.findViewById<TextView>(R.id.skuPrice).let { it.isShown && it.text.isNotEmpty() })
        }
        // the preselected plan, Yearly, is drawn checked; a tap on Monthly checks that one instead
        assertEquals(listOf(false, false, true), (0 until 3).map { looksChecked(holderAt(plans, it).itemView) })
        holderAt(plans, 1).itemView.performClick()
        idle()
        assertEquals(listOf(false, true, false), (0 until 3).map { looksChecked(holderAt(plans, it).itemView) })
    }

    @Test
    fun featuredFeedShowsHdVideosAndThePremiumOfferStaysUnpaid() {
        openMain()
        val tabs = tabs()
        layOut(tabs.binding.rvTab)
        holderAt(tabs.binding.rvTab, 1).itemView.findViewById<View>(R.id.item).performClick()
        idle()
        assertEquals(1, tabs.binding.vp2.currentItem)
        lateinit var hd: ShortsHomeFragment
        waitUntil("the Featured feed") {
            hd = tabs.childFragmentManager.fragments.firstOrNull { it is ShortsHomeFragment } as ShortsHomeFragment? ?: return@waitUntil false
            hd.adapter.videos.isNotEmpty()
        }
        closeDialogs()
        assertEquals((101..106).toSet(), hd.adapter.videos.map { it.id }.toSet())
        val binding = hd.binding as FragmentHomeHdBinding
        assertEquals(View.VISIBLE, binding.constraintLayout.visibility)
        assertTrue(binding.recyclerView.adapter!!.itemCount >= 2)
        // the offer lies below the short: its name, description and buttons are not covered
        val short = hd.mVpImplRv.findViewHolderForAdapterPosition(0) as ShortsVpAdapter.ShortsViewHolder
        val offerTop = IntArray(2).also { binding.constraintLayout.getLocationOnScreen(it) }[1]
        for (view in listOf(short.userNameView, short.descriptionView, short.likeTab, short.downloadTab)) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            assertTrue(view.isShown && at[1] + view.height <= offerTop)
        }
        // every plan shows its name and price
        layOut(binding.recyclerView)
        for (i in 0 until binding.recyclerView.adapter!!.itemCount) {
            val row = holderAt(binding.recyclerView, i).itemView
            assertTrue(row.findViewById<TextView>(R.id.skuTitle).let { it.isShown && it.text.isNotEmpty() })
            assertTrue(row.findViewById<TextView>(R.id.skuPrice).let { it.isShown && it.text.isNotEmpty() })
        }
        swipeUp(binding.viewPager)
        assertEquals(1, binding.viewPager.currentItem)

        idle(1000) // the store answers with its prices
        binding.textView.performClick()
        idle(2000)
        closeDialogs()
        assertFalse(UserPrefs.isSubsUser2)
        assertEquals(View.VISIBLE, binding.constraintLayout.visibility)
    }

    @Test
    fun likeKeepsTheShortInTheCollectedListWhichOpensThePlayer() {
        val home = openHome()
        val video = home.adapter.videos[0]
        pageOf(home, 0).likeTab.performClick()
        idle()
        assertTrue(AppPrefs.collectInfo2.containsKey(video.id))
        assertEquals((video.likeNum.toInt() + 1).toString(), pageOf(home, 0).likeTab.contentView.text.toString())

        val collect = open(FavouritesActivity::class.java)
        val list = (collect.binding as ActivityCollectBinding).recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        holderAt(list, 0).itemView.findViewById<View>(R.id.rootLayout).performClick()
        val play = shadowOf(collect).nextStartedActivity
        assertEquals(DiscoverPlayActivity::class.java.name, play.component?.className)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(video.id), (play.getSerializableExtra("shortsList") as List<DS.Data.Video>).map { it.id })
        assertEquals(0, play.getIntExtra("selectPosition", -1))

        // a second tap takes the like back; the open list hears the event
        pageOf(home, 0).likeTab.performClick()
        idle()
        assertFalse(AppPrefs.collectInfo2.containsKey(video.id))
        assertEquals(video.likeNum, pageOf(home, 0).likeTab.contentView.text.toString())
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun savingAShortCostsThousandCoinsOrAnAdAndWritesTheFile() {
        rewardedAdsConfigured()
        val home = openHome()
        val video = home.adapter.videos[0]
        AppWallet.coinLive.value = 900
        // the first tap asks for the storage permission; once allowed, the user taps again
        pageOf(home, 0).downloadTab.performClick()
        waitUntil("the storage permission asked", asker = main) { main.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 }
        idle(1000)
        pageOf(home, 0).downloadTab.performClick()
        waitUntil("the save dialog") { dialogView<View>(R.id.btPayCoin) != null }
        dialogView<View>(R.id.btPayCoin)!!.performClick()
        idle()
        assertEquals(900, AppWallet.coinLive.value)
        assertFalse(DownloadFlag.isDownloading)

        AppWallet.coinLive.value = 1500
        dialogView<View>(R.id.btPayCoin)!!.performClick()
        idle()
        assertEquals(500, AppWallet.coinLive.value)
        waitUntil("the short saved") { !DownloadFlag.isDownloading }
        val name = video.videoUrl.substringAfterLast('/')
        val saved = main.filesDir.walkTopDown().filter { it.isFile && it.name.contains(name.substringBefore('.')) }.toList()
        assertTrue(saved.isNotEmpty() && saved[0].length() > 0)
        assertEquals(1, TaskProgressStore.downloadCount)

        // without coins the user watches an ad instead
        saved.forEach { it.delete() }
        idle(1000)
        pageOf(home, 0).downloadTab.performClick()
        waitUntil("the save dialog") { dialogView<View>(R.id.btYes) != null }
        dialogView<View>(R.id.btYes)!!.performClick()
        idle()
        watchAd()
        waitUntil("the short saved after the ad") { !DownloadFlag.isDownloading && saved[0].exists() }
        assertEquals(500, AppWallet.coinLive.value)
        assertEquals(2, TaskProgressStore.downloadCount)
    }

    @Test
    fun discoverGridOpensTheTimedPlayerWhoseBoxFillsWhilePlaying() {
        rewardedAdsConfigured()
        // Discover starts one page past the stored one: 9 on a fresh install, so page 10, the server's last
        AppPrefs.discoverLastPage = 9
        val home = openHome()
        (main.binding as ActivityMainBinding).bottomTab.getChildAt(1).performClick()
        val discover = main.supportFragmentManager.fragments.first { it is DiscoverFragment } as DiscoverFragment
        val grid = (discover.binding as FragmentDiscoverBinding).recyclerView
        val adapter = grid.adapter as com.drake.brv.BindingAdapter
        waitUntil("the Discover grid") { !adapter.models.isNullOrEmpty() }
        closeDialogs()
        val models = adapter.models!!
        val shown = models.filterIsInstance<DS.Data.Video>()
        assertEquals((91..100).toSet(), shown.map { it.id }.toSet())
        assertEquals(0, AppPrefs.discoverLastPage) // no next page: the next load wraps to page 1
        // nothing collected yet: the collected row is hidden; a like made now shows it above the same grid
        fun collectedRow() = holderAt(grid, 0).itemView.findViewById<RecyclerView>(R.id.rvCollect)
        assertFalse(collectedRow().isShown)
        val liked = home.adapter.videos[0]
        pageOf(home, 0).likeTab.performClick()
        idle()
        assertEquals(shown, adapter.models!!.filterIsInstance<DS.Data.Video>())
        val row = collectedRow()
        assertTrue(row.isShown)
        assertEquals(listOf(liked.id), (row.adapter as com.drake.brv.BindingAdapter).models!!.map { (it as DS.Data.Video).id })
        holderAt(grid, adapter.headers.size + models.indexOf(shown[3])).itemView.findViewById<View>(R.id.rootLayout).performClick()
        idle()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(DiscoverPlayActivity::class.java.name, play.component?.className)
        assertEquals(3, play.getIntExtra("selectPosition", -1))

        val player = open(DiscoverPlayActivity::class.java, play)
        val binding = player.binding as ActivityDiscoverPlayBinding
        idle()
        assertEquals(10, binding.viewPager.adapter!!.itemCount)
        assertEquals(3, binding.viewPager.currentItem)
        // the waiting chest's countdown shows over the player
        assertEquals(View.VISIBLE, binding.tvBox2Timer.visibility)
        // while the page plays (reported as the player would) the box bar fills in 30 s and offers its reward
        assertEquals(View.GONE, binding.linearLayout.visibility)
        val page = (binding.viewPager.getChildAt(0) as RecyclerView).let { layOut(it); it.findViewHolderForAdapterPosition(3) } as ShortsVpAdapter.ShortsViewHolder
        page.controlView.onPlayStateChanged(VideoView.STATE_PLAYING)
        idle(15_000)
        assertTrue(binding.treasureWalletProgress.isShown && binding.treasureWalletProgress.progress in 1 until 1000)
        assertFalse(binding.textView.isShown)
        idle(16_000)
        assertEquals(1000, binding.treasureWalletProgress.progress)
        assertEquals(View.VISIBLE, binding.linearLayout.visibility)
        // meanwhile the waiting chest's 10 s ran out: it opens
        assertEquals(main.getString(R.string.open_it), binding.tvBox2Timer.text.toString())
        assertEquals(2, ChestRepository.chestsData.chestInfoList[0].chestsState)

        // Get: after the rewarded ad the box pays its coins and starts again
        closeDialogs()
        val before = AppWallet.coinLive.value!!
        assertTrue(binding.textView.isShown)
        binding.textView.performClick()
        watchAd()
        assertEquals(before + HomeFragment.BOX_COIN_AMOUNT, AppWallet.coinLive.value)
        assertEquals(View.GONE, binding.linearLayout.visibility)
        assertEquals(0, binding.treasureWalletProgress.progress)
        // the opened chest, taken over the player after its ad: the label counts down the next chest
        closeDialogs()
        binding.pauseImage.performClick()
        idle()
        holderAt(dialogView<RecyclerView>(R.id.rvChests)!!, 0).itemView.findViewById<View>(R.id.btn).performClick()
        watchAd()
        assertEquals(com.facebook.appevents.i_2.d(20), binding.tvBox2Timer.text.toString())
        closeDialogs()
        // a tap on the box goes back to the main screen's wallet
        binding.frameLayout.performClick()
        idle()
        val back = shadowOf(player).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        assertTrue(back.getBooleanExtra("fromDiscoverBox1", false))
        assertTrue(player.isFinishing)

        // group two (abcIdx 2, here set while Discover is open): the third page shows the loading popup, closed after 2 s
        UserPrefs.abcIdx = 2
        val second = open(DiscoverPlayActivity::class.java, play)
        idle()
        for (page in 4..5) { (second.binding as ActivityDiscoverPlayBinding).viewPager.setCurrentItem(page, false); idle() }
        assertTrue(popupShown("LoadingPopupView"))
        idle(2500)
        assertFalse(popupShown("LoadingPopupView"))
    }

    @Test
    fun treasureChestPaysItsCoinsAfterTheRewardedAd() {
        rewardedAdsConfigured()
        val home = openHome()
        // the waiting chest counts down its 10 s while the next page plays, then opens
        assertEquals(1, ChestRepository.chestsData.chestInfoList[0].chestsState)
        home.binding.viewPager.setCurrentItem(1, false)
        idle()
        pageOf(home, 1).controlView.onPlayStateChanged(VideoView.STATE_PLAYING)
        idle(11_000)
        assertEquals(2, ChestRepository.chestsData.chestInfoList[0].chestsState)
        assertEquals(main.getString(R.string.open_it), home.binding.textView2.text.toString())
        closeDialogs()
        val coins = ChestRepository.chestsData.chestInfoList[0].chestsCoins
        val before = AppWallet.coinLive.value!!
        // the top row lies below the tab strip: Remove ads clear of the tab labels, the chest open to a tap
        val strip = tabs().binding.rvTab
        val stripBottom = IntArray(2).also { strip.getLocationInWindow(it) }[1] + strip.height
        assertTrue(IntArray(2).also { home.binding.constraintLayout.getLocationInWindow(it) }[1] >= stripBottom)
        tapOnScreen(home.binding.imageView)
        val chests = dialogView<RecyclerView>(R.id.rvChests)!!
        assertEquals(10, chests.adapter!!.itemCount)
        val getButton = { index: Int -> holderAt(chests, index).itemView.findViewById<View>(R.id.btn) }
        assertTrue(getButton(0).isEnabled) // the opened chest can be taken,
        assertFalse(getButton(1).isEnabled || getButton(2).isEnabled) // not the counting or a locked one
        getButton(0).performClick()
        idle()
        watchAd()
        assertEquals(before + coins, AppWallet.coinLive.value)
        assertEquals(3, ChestRepository.chestsData.chestInfoList[0].chestsState)
        assertFalse(getButton(0).isEnabled) // nor one already taken
    }
}

