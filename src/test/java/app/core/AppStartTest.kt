package app.core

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
import org.robolectric.RobolectricTestRunner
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
    private fun splashOf(referrer: String, attributed: () -> Boolean): SplashActivity {
        System.setProperty(REFERRER_PROPERTY, referrer)
        return open(SplashActivity::class.java).also { waitUntil("the attribution", condition = attributed) }
    }

    @Test
    fun firstStartGoesThroughSplashAndGuideToTheTabs() {
        val splash = splashOf("utm_source=ads&utm_campaign=c403") { UserPrefs.sourceInx == 403 }
        assertEquals("C403", UserPrefs.inviteCode) // the server's answer for the campaign
        val next = nextScreen(splash)
        assertEquals(GuideActivity::class.java.name, next.component?.className)
        assertEquals(1, UserPrefs.appOpenCount)

        val guide = open(GuideActivity::class.java, next)
        val binding = guide.binding as ActivityGuideBinding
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
        val main = open(MainActivity::class.java, nextScreen(splash))
        idle()
        assertEquals(
            listOf("HomeFragment", "WebPortalFragment", "DownloadFragment", "MeFragment"),
            main.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        )
    }
}
