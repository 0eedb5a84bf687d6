package app.settings

import android.app.Activity
import app.network.AppContextHolder

/** App-wide state the dialogs read: the subscription flag and the activity in front. */
object App {
    val isSubsUser get() = UserPrefs.isSubsUser

    /** The resumed activity (AppContextHolder's lifecycle callbacks track it); null when none. */
    val currentActivity: Lazy<Activity?> = object : Lazy<Activity?> {
        override val value: Activity? get() = AppContextHolder.topActivity?.get()

        override fun isInitialized() = true
    }
}
