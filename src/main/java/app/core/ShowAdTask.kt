package app.core

import app.strings.StringDecoder
import com.norletor.video.shorts.google.ad.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The splash's end with an interstitial already cached (SplashActions kind 1): the loading popup
 * stays up for two seconds, is dismissed, and the cached interstitial of the splash's ad slot is
 * shown; SplashAdCallback moves on when it ends. Without a slot the splash moves on at once.
 * DelayedAdCoroutine is the same step in the Java coroutine form.
 */
class ShowAdTask(
    private val activity: SplashActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        activity.loadingPopup.value.b()
        val adSlot = activity.adSlot
        if (adSlot != null) {
            AdManager.showInterstitial(adSlot, StringDecoder.decode(-4247672771521L), SplashAdCallback(activity), activity, false)
        } else {
            activity.goNext()
        }
    }
}
