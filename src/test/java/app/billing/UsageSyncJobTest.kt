/*
 * Drives the home feed's preparing and prepared callbacks on a running main screen and reads back
 * the local server's usage reports. It simulates a 2 s wait and then a 5 s wait, and only the
 * longer one may produce a report. Counting the reports first keeps earlier reports on the shared
 * server out of the check.
 */
package app.billing

import app.AppTestSupport.idle
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.AppTestSupport.waitUntil
import app.core.HomeFragment
import app.core.MainActivity
import app.core.TabsFragment
import com.blankj.utilcode.util.f_2
import localserver.HostRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed reports a video's wait before playing (over 3 s) to the usage endpoint, as this device's. */
@RunWith(RobolectricTestRunner::class)
class UsageSyncJobTest {

    @Test
    fun longWaitBeforePlaybackIsSyncedAndShortOneIsNot() {
        startServer()
        // FirebaseApp.initializeApp throws if the default app already exists in this process, so
        // it runs only when none is registered.
        org.robolectric.RuntimeEnvironment.getApplication().let { if (com.google.firebase.FirebaseApp.getApps(it).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(it) }
        app.settings.UserPrefs.abcIdx = null // the shorts tabs, Recommend first
        val main = open(MainActivity::class.java)
        idle()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single()
        val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // This is the baseline: only reports added after this point belong to the two waits below.
        val before = HostRoutes.usageReports(f_2.a()).size

        home.onPreparing()
        idle(2000)
        home.onPrepared()
        idle()
        home.onPreparing()
        idle(5000)
        home.onPrepared()
        // The extra idle after the first report gives a late second report time to arrive, so the
        // size check of 1 can catch it.
        waitUntil("the usage report") { HostRoutes.usageReports(f_2.a()).size > before }
        idle(1000)
        val reports = HostRoutes.usageReports(f_2.a()).drop(before)
        assertEquals(1, reports.size)
        // 5000 ms of idled waiting is reported as whole seconds, "5".
        assertEquals("5", reports[0].get("delayDuration").asString)
        assertTrue(reports[0].get("reportTimestamp").asLong > 0)
    }
}
