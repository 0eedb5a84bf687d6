package app.core

import app.billing.fetchAscribe
import app.settings.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The attribution request of the splash: the referrer goes to the attribution server, whose answer
 * sets the cohort (0, 2 for develop, 400..404 for a campaign). A campaign user gets the file flavour
 * (open type 2); everyone else the shorts flavour (open type 1).
 */
class SplashRequestTask(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cohort = fetchAscribe(scope, UserPrefs.trackingId)
        UserPrefs.abcIdx2 = cohort
        UserPrefs.openType = if (cohort in 400..404) 2 else 1
    }
}
