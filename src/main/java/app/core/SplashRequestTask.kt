package app.core

import app.billing.fetchAscribe
import app.settings.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The attribution request of the splash: the referrer goes to the attribution server, whose answer
 * gives the source (400..404 for a campaign) and may set the develop cohort (abcIdx 2). A campaign
 * install is the wallet cohort (abcIdx 1, with cash-out); an organic one stays a guest (abcIdx unset).
 * The develop cohort gets the file flavour (open type 2, with its download tab); everyone else the shorts flavour.
 */
class SplashRequestTask(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cohort = fetchAscribe(scope, UserPrefs.trackingId)
        if (cohort in 400..404) UserPrefs.abcIdx = 1
        UserPrefs.sourceInx = cohort
        UserPrefs.openType = if (UserPrefs.isAbcIdxTwo) 2 else 1
    }
}
