/*
 * Asks the fragment's home view model to load the feed from the fragment's cached index and
 * prefetch distance. A null cachedIndex throws NullPointerException.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class PageLoadSuspend(private val fragment: ShortsHomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        val vm = fragment.homeViewModel
        val index = fragment.cachedIndex!!
        val distance = fragment.prefetchDistance
        vm.loadFeed(index, distance)
    }
}
