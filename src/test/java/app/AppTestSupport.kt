package app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.finsky.externalreferrer.GetInstallReferrerService
import com.google.firebase.FirebaseApp
import localserver.LocalServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the app's tests share: the local server, the main looper, the user's answers to the system. */
object AppTestSupport {
    fun startServer(): String {
        // On a device Firebase's start-up provider (in the manifest) sets up the default app first; Robolectric
        // installs no content providers, so the tests do its part.
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        installPlayStore(app)
        return LocalServer.start()
    }

    /** The device's Play Store, as on a phone: its install-referrer service (the stand-in) answers the app's binding. */
    private fun installPlayStore(app: Application) {
        val service = ComponentName("com.android.vending", GetInstallReferrerService::class.java.name)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = service.packageName; longVersionCode = 80837300 })
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        val binding = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(binding.action))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(binding, service, GetInstallReferrerService().onBind(binding))
    }

    fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (time passing) until the condition holds; the user allows any permission asked meanwhile. */
    fun waitUntil(what: String, timeoutMs: Long = 20000, asker: Activity? = null, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (asker != null && shadowOf(asker).lastRequestedPermission != null) grantAsked(asker)
            if (condition()) return
            Thread.sleep(5)
        }
        fail("timed out waiting for: $what")
    }

    /** The next screen the activity opens (the user allows any permission it asks for first). */
    fun nextScreen(from: Activity, timeoutMs: Long = 20000): Intent {
        var next: Intent? = null
        waitUntil("a screen opened by ${from.javaClass.simpleName}", timeoutMs) {
            val started = shadowOf(from).nextStartedActivity
            if (started?.action == "android.content.pm.action.REQUEST_PERMISSIONS") grantAsked(from)
            if (started?.component != null) next = started
            next != null
        }
        return next!!
    }

    /** The user allows what the screen asked for in the system's permission dialog. */
    fun grantAsked(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    /** Lays a list out at phone size so that its rows exist. */
    fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
