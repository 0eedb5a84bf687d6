package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The Recommend feed's (re)load from the state layout: the page the last session reached
 * (currentPageSize, from AppPrefs.homeLastPage), preloadThreshold videos. The list arrives through
 * homeViewModel.listData.
 */
class HomeRefreshTask(private val fragment: HomeFragment, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.cachedCount = fragment.currentPageSize
        fragment.homeViewModel.loadList(fragment.currentPageSize, fragment.preloadThreshold)
    }
}
