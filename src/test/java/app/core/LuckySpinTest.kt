/*
 * Before each test, sets an advertising id, clears the spin config and opens the splash, so the
 * served remote config fills spinConfig before any main screen reads it. One test checks the
 * turntable's web view URL and its JavaScript bridge. The other taps the two home offers,
 * backgrounds the main screen for a set idle time, and reads the coins only after it resumes.
 */
package app.core

import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.core.WalletSteps.main
import app.core.WalletSteps.put
import app.settings.AppWallet
import app.settings.SettingsStore
import com.norletor.video.shorts.databinding.ActivityWebBinding
import com.norletor.video.shorts.databinding.FragmentHomeBinding
import org.robolectric.Robolectric
import com.norletor.video.shorts.databinding.FragmentTurnTableBinding
import store.AdSettings
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 12: the turntable tab's spin page and the home spin offers that pay when the user stays away over 15 s. */
@RunWith(RobolectricTestRunner::class)
class LuckySpinTest {
    @Before
    fun spinConfig() {
        startServer()
        // This id reappears as the did parameter of every loaded spin and offer URL.
        put(SettingsStore::advertisingId, "gaid-1")
        // a new install: the splash fetches the served Remote Config, whose "spin_config" holds the turntable
        // page (platform "_v") and two offer links (the first for "GB, US")
        put(AdSettings::spinConfig, "")
        open(SplashActivity::class.java)
        waitUntil("the remote config") { AdSettings.spinConfig.isNotEmpty() }
    }

    @Test
    fun turntableTabLoadsTheSpinPageWithTheBridge() {
        val main = main(2).get()
        val tt = main.supportFragmentManager.fragments.filterIsInstance<TurnTableFragment>().single()
        val web = shadowOf((tt.binding as FragmentTurnTableBinding).webView)
        // The URL is built from the config's turntable page with the advertising id appended as
        // did.
        assertEquals("https://spin.example/v1/spin?did=gaid-1", web.lastLoadedUrl)
        assertNotNull(web.getJavascriptInterface("D3_OK_SPIN"))
    }

    @Test
    fun offerPaysOnlyWhenTheUserStayedAwayOver15Seconds() {
        val controller = main(0)
        val main = controller.get()
        val home = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<HomeFragment>().first()
        val binding = home.binding as FragmentHomeBinding
        assertEquals(View.VISIBLE, binding.animationView2.visibility)
        AppWallet.coinLive.value = 0

        binding.animationView1.performClick()
        val offer = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, offer.component?.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, offer).setup().get()
        val pageView = shadowOf((page.binding as ActivityWebBinding).webView)
        assertEquals("https://offer.example/a?did=gaid-1", pageView.lastLoadedUrl)
        (pageView.getJavascriptInterface("D3_OK_SPIN") as WebActivity).close() // the page's own close
        assertTrue(page.isFinishing)
        controller.pause().stop()
        // Ten seconds away is under the 15 s threshold, so the first offer must pay nothing.
        idle(10_000)
        controller.restart().resume()
        idle()
        assertEquals(0, AppWallet.coinLive.value)

        binding.animationView2.performClick()
        controller.pause().stop()
        // Seventeen seconds away passes the threshold, so the second offer pays.
        idle(17_000)
        controller.restart().resume()
        idle()
        val paid = AppWallet.coinLive.value!!
        // Either payout, 100 or 200, is accepted.
        assertTrue("paid $paid", paid == 100 || paid == 200)
        assertTrue(AppWallet.rewardedSpin2)
    }
}
