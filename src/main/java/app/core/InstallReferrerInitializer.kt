/*
 * Runs splash-time startup work. It connects an install referrer client with a DispatchHolder
 * listener and starts a remote config fetch-and-activate whose completion goes to
 * SwitchCallbacks(7). It then fetches the advertising id on the IO dispatcher. The first two calls
 * start asynchronous work and return at once, so run suspends only for the advertising id fetch.
 */
package app.core

import app.strings.StringDecoder
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config.RemoteConfigManager
import app.settings.SettingsStore
import app.net.AppContext

class InstallReferrerInitializer(private val activity: SplashActivity) {

    suspend fun run() {
        val newBuilder = InstallReferrerClient.newBuilder(activity).build()
        newBuilder.startConnection(DispatchHolder(0, newBuilder, activity))
        val sharedInstance = RemoteConfigManager.getConfig()
        sharedInstance.fetchAndActivate().addOnCompleteListener(activity, SwitchCallbacks(7))
        withContext(Dispatchers.IO) { AdvertisingIdFetcher().fetch() }
    }

    class AdvertisingIdFetcher {
        /**
         * Stores the advertising id in SettingsStore, falling back to a decoded constant when the
         * id is null. Any exception thrown before the assignment leaves advertisingId unchanged.
         */
        suspend fun fetch() {
            try {
                val store = SettingsStore
                val it = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.context).id
                val str = it ?: StringDecoder.decode(-2508211016641L)
                store.advertisingId = str
            } catch (E: Exception) {
            }
        }
    }
}
