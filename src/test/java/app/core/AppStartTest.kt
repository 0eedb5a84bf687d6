package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.nextScreen
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.settings.UserPrefs
import store.AdSettings
import com.google.android.finsky.externalreferrer.GetInstallReferrerService.REFERRER_PROPERTY
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityGuideBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The program's start, as the launcher runs it: ShortsApplication, the splash, the guide, the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun server() {
        startServer()
        // a new install (the settings are process-wide)
        AdSettings.adConfigRelease = ""
        UserPrefs.abcIdx = null
        UserPrefs.appOpenCount = 0
        UserPrefs.guideCount = 0
    }

    @After
    fun organic() {
        System.clearProperty(REFERRER_PROPERTY)
    }

    /** The splash of an install whose Play Store referrer is referrer, once the attribution is in (before the user allows the permission). */
    private fun splashOf(referrer: String, attributed: () -> Boolean): ActivityController<SplashActivity> {
        System.setProperty(REFERRER_PROPERTY, referrer)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().also { waitUntil("the attribution", condition = attributed) }
    }

    /** Whether two colours are told apart at a glance (their channels differ by 96 in all). */
    private fun apart(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) >= 96

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the guide's page dots are looked at as drawn
    fun firstStartGoesThroughSplashAndGuideToTheTabs() {
        val splash = splashOf("utm_source=ads&utm_campaign=c403") { UserPrefs.sourceInx == 403 }.get()
        assertEquals("C403", UserPrefs.inviteCode) // the server's answer for the campaign
        assertEquals(1, UserPrefs.abcIdx) // a campaign install is the wallet cohort
        waitUntil("the remote config") { AdSettings.adConfigRelease.isNotEmpty() }
        assertEquals("com.example.weekly", UserPrefs.recommendPkg) // the weekly featured app, from the remote config
        val next = nextScreen(splash)
        assertEquals(GuideActivity::class.java.name, next.component?.className)
        assertEquals(1, UserPrefs.appOpenCount)

        val guide = open(GuideActivity::class.java, next)
        val binding = guide.binding as ActivityGuideBinding
        idle()
        val screen = guide.window.decorView
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        val dots = binding.indicator
        val at = IntArray(2).also { dots.getLocationInWindow(it) }
        // across the indicator's middle, dots and the gaps between them, each a dot wide, alternate
        val cells = (0..2 * dots.a.pageSize - 2).map {
            shot.getPixel(at[0] + dots.width / 2 + ((it - dots.a.pageSize + 1) * dots.a.indicatorWidth).toInt(), at[1] + dots.height / 2)
        }
        val marks = cells.filterIndexed { i, _ -> i % 2 == 0 }
        assertTrue(marks.all { apart(it, cells[1]) }) // the dots show on what is behind them
        val current = marks.single { mark -> marks.count { it == mark } == 1 }
        assertTrue(marks.filter { it != current }.all { apart(it, current) }) // the current page's stands out
        assertEquals(View.GONE, binding.titleLabel.visibility) // "Next" comes with the interest picker
        binding.secondLabel.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.typeLayout.visibility)
        assertTrue(binding.typeList.height > 0) // the type grid has room on the screen
        binding.titleLabel.performClick() // no interest picked: the guide stays
        assertNull(shadowOf(guide).nextStartedActivity)
        layOut(binding.typeList)
        binding.typeList.getChildAt(0).findViewById<View>(R.id.item).performClick()
        idle()
        assertEquals(guide.getColor(R.color.theme_sec), binding.titleLabel.currentTextColor) // "Next" lights up
        binding.titleLabel.performClick()
        val main = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(1, UserPrefs.getGuideCount2())

        val mainActivity = open(MainActivity::class.java, main)
        idle()
        assertEquals(
            listOf("TabsFragment", "DiscoverFragment", "TurnTableFragment", "WalletFragment", "MeFragment"),
            mainActivity.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        )
    }

    @Test
    fun developCohortStartsOnTheFileTabs() {
        val splash = splashOf("utm_source=develop") { UserPrefs.openType == 2 }
        val next = nextScreen(splash.get())
        assertEquals(MainActivity::class.java.name, next.component?.className) // no stored creator to open
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idle()
        assertEquals(
            listOf("HomeFragment", "WebPortalFragment", "DownloadFragment", "MeFragment"),
            main.get().supportFragmentManager.fragments.map { it.javaClass.simpleName }
        )

        // the user leaves the app and comes back: the splash shows again, then closes to the tabs left
        splash.pause().stop().destroy()
        main.pause().stop().restart().start().resume()
        val hot = shadowOf(main.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, hot.component?.className)
        val again = open(SplashActivity::class.java, hot)
        val close = { WalletSteps.onScreen { it.contentDescription == "Close ad" } }
        waitUntil("the splash's ad", asker = again) { close() != null }
        close()!!.performClick()
        waitUntil("the splash to close") { again.isFinishing }
        assertNull(shadowOf(again).nextStartedActivity) // no guide, no second main screen
    }
}
