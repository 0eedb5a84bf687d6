/*
 * Checks what back on the main screen does across three opens of MainActivity in a single test.
 * Each back shows RateExitDialog, and its yes button starts the Play Store page for the app.
 * Whether WeeklyFeaturedDialog then follows depends on abcIdx. Reset runs before and after the
 * test so UserPrefs values like abcIdx do not leak into other tests.
 */
package app.core

import android.content.Intent
import app.AppTestSupport.idle
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.core.PremiumSteps.popup
import app.settings.UserPrefs
import com.norletor.video.shorts.R
import com.norletor.video.shorts.dialog.RateExitDialog
import com.norletor.video.shorts.dialog.WeeklyFeaturedDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 22: back on the main screen asks for a rating (the store page), then shows the weekly featured app (its store page). */
@RunWith(RobolectricTestRunner::class)
class RateExitTest {

    @Before
    fun setUp() {
        startServer()
        PremiumSteps.reset()
    }

    @After
    fun tearDown() = PremiumSteps.reset()

    /**
     * Goes through the back dispatcher as a real back press would, taps yes, and returns the last
     * intent Robolectric recorded.
     */
    private fun rate(main: MainActivity): Intent {
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        popup<RateExitDialog>()!!.findViewById<android.view.View>(R.id.btYes).performClick()
        idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun backAsksForARatingThenTheWeeklyFeaturedAppOutsideRestrictedRegions() {
        val restricted = open(MainActivity::class.java)
        idle()
        val store = rate(restricted)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.norletor.video.shorts", store.dataString)
        assertTrue(UserPrefs.isGetUserSourceNew)
        assertNull(popup<WeeklyFeaturedDialog>()) // restricted region: the rating ends it

        // With abcIdx set to 2 the same rating step is followed by the weekly dialog, and its exit
        // button must close it.
        UserPrefs.abcIdx = 2
        val main = open(MainActivity::class.java)
        idle()
        rate(main)
        val weekly = popup<WeeklyFeaturedDialog>()!!
        weekly.findViewById<android.view.View>(R.id.btExit).performClick()
        // One second of idle gives the dismissal time to finish before the assertion that no
        // weekly dialog is showing.
        idle(1000)
        assertNull(popup<WeeklyFeaturedDialog>())

        // The Learn More store link is built from recommendPkg, as the expected URL ending in this
        // package shows.
        UserPrefs.recommendPkg = "com.example.weekly" // the featured app, as the remote config gives it
        val again = open(MainActivity::class.java)
        idle()
        rate(again)
        popup<WeeklyFeaturedDialog>()!!.findViewById<android.view.View>(R.id.btLearnMore).performClick()
        idle(1000)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weekly", shadowOf(again).nextStartedActivity?.dataString)
        assertNull(popup<WeeklyFeaturedDialog>())
    }
}
