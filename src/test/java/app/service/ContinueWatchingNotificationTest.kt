/*
 * Opens the splash as an organic user and checks the notification service it starts. The service's
 * start intent is taken from the intents recorded by the shadowed application, and the service is
 * then built and started by hand so that its foreground notification can be read. The
 * notification's RemoteViews are inflated into a throwaway FrameLayout to check the description
 * and button texts, and its tap intent is checked to open the splash. The Firebase guard and the
 * organic flag are set before the splash opens because the splash runs at once inside open.
 */
package app.service

import android.app.Application
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.AppTestSupport.nextScreen
import app.AppTestSupport.open
import app.AppTestSupport.startServer
import app.core.SplashActivity
import app.settings.UserPrefs
import com.norletor.video.shorts.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Once the splash's notification permission is granted, the "continue watching" notification is up. */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingNotificationTest {

    /** The process ends with the test: the Facebook SDK's "initialized" mark, set by the splash, goes with it. */
    @After
    fun endProcess() {
        com.facebook.c0_2.p.set(false)
        // Put back to false so later tests in the same run do not see an organic user.
        UserPrefs.isOrganic = false
    }

    @Test
    fun organicUserGetsTheContinueWatchingNotificationThatOpensTheSplash() {
        startServer()
        // A default FirebaseApp is created only when none exists yet, so it is never initialised a
        // second time.
        org.robolectric.RuntimeEnvironment.getApplication().let { if (com.google.firebase.FirebaseApp.getApps(it).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(it) }
        // This must be set before the splash is opened, so the splash reads the organic case.
        UserPrefs.isOrganic = true
        val app = RuntimeEnvironment.getApplication()
        nextScreen(open(SplashActivity::class.java))
        // This drains every recorded service start, and first throws if none of them targets
        // NotificationService.
        val started = generateSequence<Intent> { shadowOf(app).nextStartedService }.toList()
            .first { it.component?.className == NotificationService::class.java.name }

        // startCommand takes flags 0 and start id 1, and get() returns the service so its
        // foreground notification can be read.
        val service = Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // The RemoteViews are applied to a new FrameLayout parent so their TextViews can be read
        // like normal views.
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals(
            app.getString(R.string.notify_master_desc_organic, app.getString(R.string.app_name)),
            view.findViewById<TextView>(R.id.notifyDesc).text.toString()
        )
        assertEquals(app.getString(R.string.notify_continue_watching), view.findViewById<TextView>(R.id.btnAction).text.toString())
        // savedIntent is the intent wrapped in the PendingIntent that a tap would send.
        val tap: Intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
    }
}
