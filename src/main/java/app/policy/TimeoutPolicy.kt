package app.policy

import android.app.Application
import android.os.SystemClock
import com.drake.brv.BindingAdapter
import com.facebook.appevents.AppEventsLogger
import com.google.android.datatransport.runtime.time.Clock

/**
 * R8 merged several small objects into this class; kind says which one an instance is:
 *  - 14: the lock CrashHandler installs itself under (only its monitor is used);
 *  - 17: the callback a BindingAdapter runs with each view holder it creates (BindingAdapter.z);
 *  - 18: the uptime clock of the event transport (getTime: milliseconds since boot, deep sleep
 *    included, so it never goes back);
 *  - 19: the value ShortsApplication keeps in AppContext.timeoutPolicy (only held).
 */
class TimeoutPolicy(val kind: Int) : Clock, (BindingAdapter.BindingViewHolder, Int) -> Any? {

    override fun getTime(): Long = SystemClock.elapsedRealtime()

    /**
     * The download lists hand this to the adapter for the holders it creates; the holder and its
     * view type need no set-up beyond what the adapter's own binding does, so nothing is changed.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int): Any? = Unit

    companion object {
        /** Facebook app events: logs the app activation for this application (and app id, if given). */
        @JvmStatic
        fun activateAppEvents(application: Application, applicationId: String?) {
            // activateApp throws unless the real SDK is set up in this process (its start-up provider)
            if (!com.facebook.FacebookSdk.isInitialized()) return
            AppEventsLogger.activateApp(application, applicationId)
        }

        /**
         * Sends the crash reports the Facebook SDK saved on earlier runs; run when automatic event
         * logging is on, before the crash handler is installed. The SDK keeps this step to itself,
         * so it is reached by name.
         */
        @JvmStatic
        fun execute() {
            val companion = com.facebook.internal.instrument.crashreport.CrashHandler.Companion
            companion.javaClass.getDeclaredMethod("sendExceptionReports")
                .apply { isAccessible = true }
                .invoke(companion)
        }
    }
}
