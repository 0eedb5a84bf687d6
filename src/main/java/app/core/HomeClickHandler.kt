/*
 * Dispatches Home screen callbacks, with type picking the branch each instance runs. Most branches
 * take an interval and its current tick. They drive video completion, the chest countdown, the box
 * progress bar and reward, and the sign-in entry point. Type 2 takes a StateLayout to refresh, and
 * the fallback takes a View. Branches share state through the fragment's binding, its
 * autoStartVideo and autoStartBoxTimer flags, and the ChestRepository, AppWallet, UserPrefs and
 * SignInState singletons. The casts fix what callers must pass, since wrong argument types throw
 * ClassCastException.
 */
package app.core

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.drake.interval.Interval
import com.drake.net.utils.a_2
import com.drake.statelayout.StateLayout
import com.facebook.appevents.i_2
import com.lxj.xpopup.core.BasePopupView
import com.norletor.video.shorts.R
import com.norletor.video.shorts.databinding.FragmentHomeBinding
import com.norletor.video.shorts.dialog.SignIntervalDialog
import com.norletor.video.shorts.google.ad.AdManager
import com.norletor.video.shorts.google.analytics.AnalyticsHelper
import app.settings.AppWallet
import app.settings.ChestRepository
import app.settings.SignInState
import app.settings.UserPrefs
import app.log.ResponseLogger
import j8.l_2
import kotlinx.coroutines.launch

class HomeClickHandler(
    val fragment: HomeFragment,
    val type: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val interval = p1 as Interval
                val long = p2 as Long
                ResponseLogger.traceCallSite(12)
                // Ticks of 3 or less never launch UsageSyncLambda. From 4 on, each tick launches
                // one carrying the tick value.
                if (long > 3) {
                    a_2.h(fragment, UsageSyncLambda(long))
                }
            }

            // Stops both box timers, either of which may be null, and clears autoStartVideo before
            // logging.
            1 -> {
                val interval = p1 as Interval
                val long = p2 as Long
                fragment.boxTimer?.pause()
                fragment.box1Timer?.pause()
                fragment.autoStartVideo = false
                AnalyticsHelper.logEventWithDefaultValue("Play_Video_Complete")
            }

            2 -> {
                val layout = p1 as StateLayout
                // Hands the StateLayout to a_2.b together with a HomeRefreshTask bound to this
                // fragment.
                a_2.b(layout, HomeRefreshTask(fragment, null))
            }

            // Each tick shows the remaining value in textView2 and stores it as currentChestValue,
            // so ChestRepository holds the latest count. The Long is narrowed to Int in both
            // places.
            3 -> {
                val interval = p1 as Interval
                val long = p2 as Long
                (fragment.binding as FragmentHomeBinding).textView2.text = i_2.d(long.toInt())
                ChestRepository.instance.currentChestValue = long.toInt()
            }

            // Clears autoStartBoxTimer and opens the current chest, then replaces the countdown
            // text with open_it.
            4 -> {
                val interval = p1 as Interval
                val long = p2 as Long
                fragment.autoStartBoxTimer = false
                ChestRepository.instance.openCurrentChest()
                (fragment.binding as FragmentHomeBinding).textView2.text = fragment.getString(R.string.open_it)
            }

            // The tick becomes the progress bar value directly; for example, tick 40 sets progress
            // 40.
            5 -> {
                val interval = p1 as Interval
                val long = p2 as Long
                (fragment.binding as FragmentHomeBinding).progressBar.progress = long.toInt()
                ResponseLogger.traceCallSiteEmpty()
            }

            6 -> {
                val interval = p1 as Interval
                val long = p2 as Long
                fragment.autoStartVideo = false
                val prefs = UserPrefs.instance
                val guideStep = prefs.guideCount2
                // Only guide step 2 hides textView and launches HomeEarnHideTask in the fragment's
                // lifecycle scope. Null or any other step skips this, while linearLayout is shown
                // either way.
                if (guideStep != null && guideStep == 2) {
                    (fragment.binding as FragmentHomeBinding).textView.visibility = View.GONE
                    fragment.lifecycleScope.launch { HomeEarnHideTask(fragment)() }
                }
                (fragment.binding as FragmentHomeBinding).linearLayout.visibility = View.VISIBLE

                // Coins are credited unless guideCount2 is exactly 1, and a null step counts as
                // credited. For example, a balance of 100 becomes 100 + BOX_COIN_AMOUNT and is
                // written to coinLive2.
                if (prefs.guideCount2 != 1) {
                    val wallet = AppWallet.instance
                    wallet.coinLive2.value = (wallet.coinValue() as Number).toInt() + HomeFragment.BOX_COIN_AMOUNT
                }
                AnalyticsHelper.logEventWithDefaultValue("Home_Box1_Reward")
            }

            7 -> {
                val interval = p1 as Interval
                val long = p2 as Long
                // Only an explicit false opens sign-in; a null signInLive value falls through to
                // the dialog.
                if (SignInState.instance.signInLive.value == false) {
                    fragment.openSignIn()
                } else {
                    val parentActivity: Activity = fragment.parentActivity
                    val callback = PlayerLifecycleTask(fragment, 2)
                    // Popup options for the sign-in interval dialog
                    val popupInfo = l_2()
                    // Several fields are assigned twice, and the later writes win. In the end a
                    // and b are false, g is 1, j is true and k holds the translucent black colour.
                    popupInfo.a = true
                    popupInfo.b = true
                    popupInfo.c = null
                    popupInfo.e = true
                    popupInfo.f = 0
                    popupInfo.g = 0
                    popupInfo.i = true
                    popupInfo.j = false
                    popupInfo.k = 0
                    popupInfo.k = Color.parseColor("#7F000000")
                    popupInfo.a = false
                    popupInfo.b = false
                    popupInfo.g = 1
                    popupInfo.d = callback
                    popupInfo.j = true
                    // The dialog receives popupInfo through a_4 before p() is called on it, and
                    // PlayerLifecycleTask of type 2 is carried in popupInfo.d.
                    val view: BasePopupView = SignIntervalDialog(parentActivity)
                    view.a_4 = popupInfo
                    view.p()
                }
            }

            else -> {
                // The fallback posts a HomeRefreshRunnable onto stateLayout, so the refresh runs
                // on a later UI-thread pass. It then loads the bottom native ad only when d_2.f(1)
                // returns non-null.
                val view = p1 as View
                (fragment.binding as FragmentHomeBinding).stateLayout.post(HomeRefreshRunnable(fragment, 0))
                val adConfig = d_2.f(1)
                if (adConfig != null) {
                    AdManager.loadNativeAdInActivity(
                        0, fragment.parentActivity, (fragment.binding as FragmentHomeBinding).nativeAdView2, adConfig, "native_home_bottom"
                    )
                }
            }
        }
    }
}
