/*
 * context must be assigned before instance or appContext is read; until then the lateinit property
 * throws. topActivity follows the registered callbacks: it is set on every resume and cleared on
 * destroy.
 */
package app.network

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The application context for code that has no Context at hand, and the lifecycle callbacks that
 * ShortsApplication registers so the resumed activity is known.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    val instance: Context
        get() = context

    @JvmStatic
    val appContext: Context
        get() = context

    @JvmStatic
    var topActivity: WeakReference<Activity>? = null
        private set

    @JvmStatic
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            topActivity = WeakReference(activity)
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // It is cleared only when the destroyed activity is the one held, so a destroy
            // arriving after another activity resumed leaves the newer reference. Being weak, the
            // reference may also give null once the activity is collected.
            if (topActivity?.get() === activity) topActivity = null
        }
    }
}
