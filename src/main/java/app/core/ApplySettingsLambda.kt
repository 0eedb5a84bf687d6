/*
 * Coroutine body that has the home view model load the feed using the fragment's maxPreload and
 * prefetchDistance.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ApplySettingsLambda(
    private val fragment: ShortsHomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.homeViewModel).loadFeed(fragment.maxPreload, fragment.prefetchDistance)
    }
}
