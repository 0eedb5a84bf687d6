package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The splash's start-up events: the install referrer (which hands the tracking id back to the splash),
 * the remote config fetch and the advertising id.
 */
class SplashEventsTask(
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InstallReferrerInitializer(activity).run()
    }
}
