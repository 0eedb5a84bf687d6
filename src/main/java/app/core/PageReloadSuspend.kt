/*
 * Loads the feed again through the home view model, using the fragment's current cachedIndex and
 * prefetchDistance. The cachedIndex must be non-null when this runs.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PageReloadSuspend(private val fragment: ShortsHomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        val vm = fragment.homeViewModel
        val index = fragment.cachedIndex!!
        val distance = fragment.prefetchDistance
        vm.loadFeed(index, distance)
    }
}
