package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import com.norletor.video.shorts.databinding.FragmentHomeHdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        layOut(list)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun pageOf(home: HomeFragment, position: Int) = holderAt(home.mVpImplRv, position) as ShortsVpAdapter.ShortsViewHolder

    @Test
    fun recommendFeedShowsTheServerPagePagesOnAndTheWatchBoxPaysCoins() {
        val home = openHome()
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
        val before = AppWallet.coinLive.value!!
        val page = pageOf(home, home.currentPosition)
        page.controlView.onPlayStateChanged(VideoView.STATE_PLAYING)
        assertEquals(IntervalStatus.STATE_ACTIVE, home.box1Timer!!.state)
        idle(31_000)
        assertEquals(before + HomeFragment.BOX_COIN_AMOUNT, AppWallet.coinLive.value)
        assertEquals(View.VISIBLE, home.binding.linearLayout.visibility)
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
        // Discover starts one page past the stored one: 9 on a fresh install, so page 10, the server's last
        AppPrefs.discoverLastPage = 9
        openHome()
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
        idle(31_000)
        assertEquals(1000, binding.treasureWalletProgress.progress)
        assertEquals(View.VISIBLE, binding.linearLayout.visibility)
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
        home.binding.imageView.performClick()
        idle()
        val chests = dialogView<RecyclerView>(R.id.rvChests)!!
        assertEquals(10, chests.adapter!!.itemCount)
        holderAt(chests, 0).itemView.findViewById<View>(R.id.icon).performClick()
        idle()
        watchAd()
        assertEquals(before + coins, AppWallet.coinLive.value)
        assertEquals(3, ChestRepository.chestsData.chestInfoList[0].chestsState)
    }
}

