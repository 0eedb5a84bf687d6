/*
 * Runs the launch screen: reads launch extras, stores first-run timezone and install data, and
 * runs a lifecycle-bound timer counting to 500. initAds shows a passcode popup or requests a
 * permission; requestConsent starts the timer and, once consent allows ads, initialises the ads
 * SDK and preloads. goNext counts the open, then openNextScreen picks the guide, the main screen
 * or a coroutine that loads first. preloadAds repeats the guide condition, so ads are preloaded
 * only for guide-bound launches.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Intent
import com.blankj.utilcode.util.c_2
import com.bumptech.glide.d_2
import com.drake.interval.Interval
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.room.AppDatabase
import app.dao.UserDao
import kotlin.reflect.KProperty
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.hjq.permissions.XXPermissions
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseActivity
import com.norletor.video.shorts.databinding.ActivitySplashBinding
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.consent.ConsentManager
import app.cache.LazyDiskCache as LazyField
import app.ui.DialogFactory
import app.model2.TypedIdList
import prefs.LockPrefs
import app.settings.UserPrefs
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    /**
     * Used as both the progress bar's max and the interval's count, keeping the two on one scale.
     */
    private val progressMax = 500
    @JvmField
    val adSlot: TypedIdList? = d_2.e(1)
    private val lazyAdManager by lazy(SplashCallback(this, 0))
    lateinit var interval: Interval

    @JvmField
    val loadingPopup: Lazy<BasePopupView> = lazy { DialogFactory.createLoadingPopup(this) }

    @JvmField
    val userDao: Lazy<UserDao> = lazy { AppDatabase.getInstance(this).tagDao }

    /**
     * Set only in setData; openNextScreen uses it to keep deep-link launches off the directToMain
     * shortcut.
     */
    private var fromDeepLink = false

    /**
     * Defaults of 0, null and false mean a missing extra never reaches the readers'
     * NullPointerException path.
     */
    private val launchType by LazyField(ExtraInt(StringDecoder.decode(-3392974279617L), 0))
    private val pendingUrl by LazyField(ExtraString(StringDecoder.decode(-3431628985281L), null))
    private val firstRun by LazyField(ExtraBoolean(StringDecoder.decode(-3500348462017L), false))

    private val lazyAppFlags by lazy { SplashActions(3, this) }
    private var adsRequested = false
    /**
     * Shared by openNextScreen and preloadAds so the guide branch and its preloads use the same
     * cutoff.
     */
    private val adLoadThreshold = 2

    /**
     * An enabled lock with a non-empty passcode shows the passcode popup instead of the permission
     * request.
     */
    override fun initAds() {
        if (UserPrefs.isLockEnabled() && !LockPrefs.passcode.value.isNullOrEmpty()) {
            DialogFactory.createPassCodePopup(this, true, SplashCallback(this, 1)).show()
        } else {
            XXPermissions.with(this).permission(StringDecoder.decode(-3710801859521L)).request(SplashPermissionCallback(this))
        }
    }

    fun onTrackingIdReceived(trackingId: String?) {
        // A null id falls back to a fixed string from StringDecoder, so trackingId is overwritten
        // on every call.
        UserPrefs.trackingId = trackingId ?: StringDecoder.decode(-4402291594177L)
        val scope = com.drake.net.utils.a_2.f(this, SplashRequestTask(null))
        scope.a = ScopeCallback(1)
        scope.b = ScopeCallback(2)
    }

    fun requestConsent() {
        // Started before the consent check, so the timer runs whether or not consent info must be
        // requested.
        interval.start()
        val consentManager = ConsentManager.getInstance(this)
        val consentInformation = consentManager.consentInformation
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(this)
            adSlot?.let { AdManager.preloadAll(this, it) }
            preloadAds()
            return
        }

        val updateListener = CallbackAdapter(this, 1)
        val consentCallback = DispatchAdapter(0, this, consentManager)
        ConsentDebugSettings.Builder(this).build()

        consentInformation.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            androidx.transition.a_2(updateListener, 1, this, consentCallback),
            CallbackAdapter(consentCallback, 4)
        )
    }

    override fun setData() {
        // fromDeepLink becomes true only when the action matches and the data path starts with the
        // expected prefix.
        if (intent.action == StringDecoder.decode(-3569067938753L)) {
            val deepLinkPath = intent.data?.path
            if (deepLinkPath != null) {
                fromDeepLink = deepLinkPath.startsWith(StringDecoder.decode(-3685032055745L))
            }
        }

        binding.progressBar.max = progressMax.toFloat()

        UserPrefs.apply {
            if (timezoneOffset == null) {
                // rawOffset is in milliseconds and integer division truncates toward zero: +5:30
                // gives 19,800,000 / 3,600,000 = 5, and -3:30 gives -3.
                timezoneOffset = TimeZone.getDefault().rawOffset / 3600_000
            }
            // firstOpenTime is written only when c_2.a() is true and no install time exists yet.
            if (c_2.a() && installTime() == null) {
                firstOpenTime = System.currentTimeMillis()
            }
        }

        interval = Interval(
            progressMax.toLong(), 10, TimeUnit.MILLISECONDS
        ).apply {
            life(this@SplashActivity)
            onlyResumed(this@SplashActivity)
            subscribe(SplashActions(0, this@SplashActivity))
            finish(SplashActions(1, this@SplashActivity))
        }
    }

    override fun setEvents() {
        super.setEvents()
        com.facebook.c0_2.l()

        com.drake.net.utils.a_2.d(this, SplashEventsTask(this, null))
    }

    override fun setView() {
        immersiveStatusBar(false, topView = binding.root)
    }

    fun openNextScreen() {
        if (firstRun) {
            finishTransition()
            return
        }

        pendingUrl?.let {
            AnalyticsHelper.logStringEvent(StringDecoder.decode(-4307802313665L), it)
        }

        when {
            // goNext increments first, so a counter starting at 0 reads 1 on the first pass and
            // this branch can match on the first two passes.
            UserPrefs.openType == 1 && pendingUrl == null && UserPrefs.appOpenCount <= adLoadThreshold -> {
                startActivity(Intent(this, GuideActivity::class.java))
                finishTransition()
            }

            // Example: openType 1 with 3 opens fails the guide test and lands here, since 1 is not
            // 2.
            UserPrefs.openType != 2 || (UserPrefs.directToMain && !fromDeepLink) -> {
                val mainIntent = Intent(this, MainActivity::class.java)
                com.facebook.appevents.k_2.r(mainIntent, StringDecoder.decode(-4363636888513L) to launchType)
                startActivity(mainIntent)
                finishTransition()
            }

            else -> com.drake.net.utils.a_2.d(this, LoadAndOpenCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The splash's end: counts the open and moves on to the next screen. */
    fun goNext() {
        UserPrefs.appOpenCount++
        openNextScreen()
    }

    fun preloadAds() {
        if (adsRequested) return
        // Set before preloading so repeat calls return early; the else branch clears it so a later
        // call can recheck.
        adsRequested = true

        val openType = UserPrefs.openType
        when {
            openType == 1 && pendingUrl == null && UserPrefs.appOpenCount <= adLoadThreshold -> {
                d_2.f(0)?.let {
                    AdManager.preload(0, this, it, StringDecoder.decode(-3899780420545L))
                    AdManager.preload(0, this, it, StringDecoder.decode(-3985679766465L))

                    // Two more placements are preloaded only when appOpenCount is 0.
                    if (UserPrefs.appOpenCount == 0) {
                        AdManager.preload(0, this, it, StringDecoder.decode(-4062989177793L))
                        AdManager.preload(0, this, it, StringDecoder.decode(-4144593556417L))
                    }
                }
            }

            else -> adsRequested = false
        }
    }

    /**
     * An empty override, so back events do nothing on this screen.
     */
    override fun onBackEvent() = Unit

    /**
     * Both fields refer to one empty array.
     */
    companion object {
        /** The delegated properties, as the Java coroutine of the navigation reads them. */
        @JvmField
        val properties: Array<KProperty<*>> = emptyArray()

        /** The same array, under the name the permission task reads. */
        @JvmField
        val kProperties: Array<KProperty<*>> = properties
    }
}
