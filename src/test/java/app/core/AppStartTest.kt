package app.core

import android.view.View
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.AppTestSupport.nextScreen
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.settings.UserPrefs
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.ActivityGuideBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    }

    @Test
    fun firstStartGoesThroughSplashAndGuideToTheTabs() {
        val splash = open(SplashActivity::class.java)
        val next = nextScreen(splash)
        assertEquals(GuideActivity::class.java.name, next.component?.className)
        assertEquals(1, UserPrefs.appOpenCount)

        val guide = open(GuideActivity::class.java, next)
        val binding = guide.binding as ActivityGuideBinding
        binding.secondLabel.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.typeLayout.visibility)
        binding.titleLabel.performClick() // no interest picked: the guide stays
        assertNull(shadowOf(guide).nextStartedActivity)
        layOut(binding.typeList)
        binding.typeList.getChildAt(0).findViewById<View>(R.id.item).performClick()
        idle()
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
}
