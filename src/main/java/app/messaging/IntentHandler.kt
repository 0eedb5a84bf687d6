package app.messaging

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The end of handling a messaging intent that came with a wake lock.
 */
object IntentHandler {
    /**
     * Releases the wake lock firebase-messaging took for this intent; the library keeps this step
     * to itself, so it is reached by name.
     */
    @JvmStatic
    fun finish(intent: Intent) {
        Class.forName("com.google.firebase.messaging.WakeLockHolder", true, FirebaseMessaging::class.java.classLoader)
            .getDeclaredMethod("completeWakefulIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(null, intent)
    }
}
