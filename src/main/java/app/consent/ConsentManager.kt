/*
 * Holds one process-wide instance exposing the UMP consent information. It is created lazily with
 * double-checked locking on lock and built from the application context, so no activity is
 * retained.
 */
package app.consent

import android.content.Context
import bd.AppContext
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(context: Context) {
    companion object{
        @Volatile
        private var instance: ConsentManager? = null
        private val lock = AppContext(4)

        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(lock) { instance ?: ConsentManager(context.applicationContext).also { instance = it } }
    }

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
}
