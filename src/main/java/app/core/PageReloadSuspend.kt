package app.core

import kotlinx.coroutines.CoroutineScope

class PageReloadSuspend(private val fragment: ShortsHomeFragment) {

    suspend operator fun invoke(scope: CoroutineScope): Unit {
        val vm = fragment.homeViewModel
        val index = fragment.cachedIndex!!
        val distance = fragment.prefetchDistance
        vm.loadPage(index, distance)
    }
}
