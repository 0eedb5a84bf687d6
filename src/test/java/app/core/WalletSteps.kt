package app.core

import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.AppTestSupport.idle
import app.AppTestSupport.layOut
import app.model2.RewardSummary
import app.model2.ValueInfo
import app.pridara.WithdrawalProductView
import app.settings.AppWallet
import com.norletor.video.shorts.databinding.ActivityWithdrawNewBinding
import localsignin.LocalCredentialProvider
import app.AppTestSupport.startServer
import app.settings.SettingsStore
import app.settings.UserPrefs
import com.norletor.video.shorts.databinding.FragmentWalletBinding
import org.junit.Assert.*
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.runBlocking

/** Steps the wallet jobs' tests share: the main screen on a tab, the remote ad config, the placeholder ad's close control. */
object WalletSteps {
    /** A stored setting as the app writes it (its delegate reads the key before the first write). */
    fun <T> put(setting: KMutableProperty0<T>, value: T) {
        setting.get()
        setting.set(value)
    }

    /** The remote ad config (Remote Config "ad_config_release") with one rewarded unit. */
    fun rewardAdsOn() {
        val json = """{"cacheTime":60,"clickLimit":10,"insertAds":[],"nativeAds":[],"openAds":[],"rInsertAds":[],""" +
            """"rewardAds":[{"name":"reward_all","ids":["local/reward"],"type":"reward"}],"bannerAds":[]}"""
        put(SettingsStore::hostName, Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
    }

    /** A campaign install's attribution, as the splash asks the local server for it: the wallet cohort (abcIdx 1). */
    fun campaignInstall() = runBlocking { UserPrefs.trackingId = "utm_source=ads&utm_campaign=c403"; SplashRequestTask(null)(this) }

    /** The main screen on a tab, of an organic install (a guest) or a campaign one (a wallet user). */
    fun main(tab: Int, campaign: Boolean = false): ActivityController<MainActivity> {
        startServer()
        put(UserPrefs::abcIdx, null)
        if (campaign) campaignInstall()
        // the device has no framework credential service: the Credential Manager asks the provider
        // the manifest names (the local sign-in stand-in)
        ShadowServiceManager.setServiceAvailability("credential", false)
        // what the manifest's FirebaseInitProvider does on a device (from google_app_id)
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().selectTab(tab)
        idle()
        return controller
    }

    /** Signed in with Google earlier; the gold and paper tiers as the app first stores them. */
    fun signedIn() {
        put(UserPrefs::savedVersion, LocalCredentialProvider.USER_NAME)
        put(UserPrefs::savedTag, LocalCredentialProvider.USER_PICTURE)
        put(AppWallet::isFinishedFirstWithdrawGuide, true)
        put(AppWallet::productsData, RewardSummary(coins = mutableListOf(ValueInfo(50, 500000)), papers = mutableListOf(ValueInfo(50, 1000000))))
    }

    /** The withdraw screen the intent opens, with its tier cards laid out. */
    fun withdrawScreen(intent: Intent): Pair<WithdrawActivity2, List<WithdrawalProductView>> {
        val screen = Robolectric.buildActivity(WithdrawActivity2::class.java, intent).setup().get()
        idle()
        val list = (screen.binding as ActivityWithdrawNewBinding).withdrawalProducts
        layOut(list)
        return screen to (0 until list.childCount).map { list.getChildAt(it) as WithdrawalProductView }
    }

    fun wallet(main: MainActivity): Pair<WalletFragment, FragmentWalletBinding> {
        val f = main.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().single()
        return f to (f.binding as FragmentWalletBinding)
    }

    /** The user watches the placeholder rewarded ad to its end and closes it. */
    fun watchAd() {
        idle()
        val close = onScreen { it is Button && it.contentDescription == "Close ad" }
        assertNotNull("a rewarded ad on screen", close)
        close!!.performClick()
        idle()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The first view on the shown dialogs (ads, popups), latest first, that passes the test. */
    fun onScreen(test: (View) -> Boolean): View? = ShadowDialog.getShownDialogs().asReversed()
        .firstNotNullOfOrNull { d -> if (d.isShowing) find(d.window!!.decorView, test) else null }

    fun <T : View> shownPopup(type: Class<T>): T? = onScreen { type.isInstance(it) }?.let { type.cast(it) }

    /** A JSON request of another client to the local server (its answer as text). */
    fun post(path: String, json: String): String =
        (java.net.URL(System.getProperty(localserver.LocalServer.URL_PROPERTY) + path).openConnection() as java.net.HttpURLConnection).run {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(json.toByteArray()) }
            inputStream.use { String(it.readBytes()) }
        }
}
