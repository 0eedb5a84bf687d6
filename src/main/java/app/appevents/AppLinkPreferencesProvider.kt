/*
 * Supplies, as a function object, the app-private SharedPreferences file for app link data from
 * the SDK's application context.
 */
package app.appevents

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk

internal object AppLinkPreferencesProvider : () -> SharedPreferences? {
    override fun invoke(): SharedPreferences? {
        return FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.APPLINK_INFO",
            Context.MODE_PRIVATE
        )
    }
}
