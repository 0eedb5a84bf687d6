/*
 * Checks when interstitials appear, by counting shown dialogs, on feed page changes and on the
 * wallet tab's click. Ad-free state comes from noAdExpireTime plus refreshNoAdValid called with an
 * explicit time, so the test moves that check forward without waiting. The tab test advances
 * SystemClock by 61 s to step past the ad interval. The After hook puts the shared settings back
 * for other tests in the same process.
 */
package app.core

import android.util.Base64
import app.AppTestSupport.idle
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.settings.AppWallet
import app.settings.UserPrefs
import com.norletor.video.shorts.databinding.FragmentHomeBinding
import org.junit.After
import com.norletor.video.shorts.databinding.ActivityMainBinding
import com.norletor.video.shorts.google.ad.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import store.AdSettings
import java.time.Duration

/** The interstitial before the wallet tab: none for a Premium user, otherwise shown, then not again within the interval. */
@RunWith(RobolectricTestRunner::class)
class MainTabAdTest {

    @After
    fun leaveDefaults() {
        UserPrefs.isSubsUser = false
        UserPrefs.abcIdx = null
        AppWallet.noAdExpireTime = 0L
        // Recomputes the ad-free flag from the zeroed expiry, so it does not stay valid for the
        // next test.
        AppWallet.refreshNoAdValid(System.currentTimeMillis())
    }

    /** Every third page of the Recommend feed (cohort 1) brings an ad, but none while coin-bought ad-free time runs. */
    @Test
    fun feedAdsPauseInTheCoinBoughtAdFreePeriod() {
        org.robolectric.RuntimeEnvironment.getApplication().let { if (com.google.firebase.FirebaseApp.getApps(it).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(it) }
        startServer()
        WalletSteps.campaignInstall() // the wallet cohort
        val now = System.currentTimeMillis()
        // Coin-bought ad-free time that ends 6 hours from now.
        AppWallet.noAdExpireTime = now + 6 * 3600_000L
        AppWallet.refreshNoAdValid(now)
        val main = open(MainActivity::class.java)
        idle()
        lateinit var home: HomeFragment
        waitUntil("the Recommend feed") {
            val tabs = main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single()
            // The home fragment can still be missing while the tabs are created. Returning false
            // then keeps the wait polling.
            home = tabs.childFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment? ?: return@waitUntil false
            // At least 4 videos means pages 1 to 3 exist to move through.
            home.adapter.videos.size >= 4
        }
        val pager = (home.binding as FragmentHomeBinding).viewPager
        fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        idle()
        // Dialogs shown so far are dismissed, so only ads are counted from here on.
        shown().forEach { it.dismiss() } // the daily offers that open with the feed
        idle()
        // These are three page changes, which outside ad-free time would bring an ad.
        for (page in 1..3) { pager.currentItem = page; idle() }
        assertEquals(emptyList<Any>(), shown())

        // 7 hours after now is past the 6-hour expiry.
        AppWallet.refreshNoAdValid(now + 7 * 3600_000L) // the ad-free time is over
        for (page in listOf(2, 1, 2)) { pager.currentItem = page; idle() } // back counts too
        // Three more page changes, two of them backward, bring exactly one ad.
        assertEquals(1, shown().size)
    }

    @Test
    fun walletTabInterstitialSkipsPremiumAndKeepsItsInterval() {
        startServer()
        org.robolectric.RuntimeEnvironment.getApplication().let { if (com.google.firebase.FirebaseApp.getApps(it).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(it) }
        // The ad units as the remote config gives them.
        AdSettings.adConfigRelease = Base64.encodeToString(
            app.download.DownloadManagerJobTest.AD_CONFIG.toByteArray(),
            Base64.NO_WRAP
        )
        UserPrefs.abcIdx = null // the shorts tabs: Home, Discover, Turntable, Wallet (gated), Me
        val main = open(MainActivity::class.java)
        idle()
        // Moves the clock 61 s ahead, so the first wallet click falls outside the interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        val unit = com.bumptech.glide.d_2.e(0)!!
        AdManager.preloadInterstitial(main, unit)
        idle()
        // The loaded ad is kept under the unit's name.
        assertNotNull(AdManager.interstitialAds[unit.name])
        val binding = main.binding as ActivityMainBinding
        val tabs = binding.bottomTab
        val before = ShadowDialog.getLatestDialog()

        UserPrefs.isSubsUser = true
        tabs.getChildAt(3).performClick()
        idle()
        assertEquals(3, binding.viewPager.currentItem)
        // A subscriber switches to the wallet tab at once, with no new dialog.
        assertSame(before, ShadowDialog.getLatestDialog())

        UserPrefs.isSubsUser = false
        tabs.getChildAt(0).performClick()
        tabs.getChildAt(3).performClick()
        idle()
        val ad = ShadowDialog.getLatestDialog()
        assertNotSame(before, ad)
        assertTrue(ad.isShowing)
        // While the ad is showing, the pager stays on Home. Dismissing the ad completes the switch
        // to the wallet.
        assertEquals(0, binding.viewPager.currentItem)
        ad.dismiss()
        idle()
        assertEquals(3, binding.viewPager.currentItem)

        // Within the interval the tab opens at once, with no ad.
        tabs.getChildAt(0).performClick()
        // Preloading again makes sure an ad is ready, so the missing ad below comes from the
        // interval alone.
        AdManager.preloadInterstitial(main, unit)
        idle()
        tabs.getChildAt(3).performClick()
        idle()
        assertEquals(3, binding.viewPager.currentItem)
        assertSame(ad, ShadowDialog.getLatestDialog())

        // Once another 61 s pass, the next wallet click brings a new ad.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        tabs.getChildAt(0).performClick()
        tabs.getChildAt(3).performClick()
        idle()
        assertNotSame(ad, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
