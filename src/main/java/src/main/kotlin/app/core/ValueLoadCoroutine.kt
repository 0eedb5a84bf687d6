/*
 * Coroutine body that has the fragment's feed view model load the feed, using its page size and
 * preload threshold.
 */
package app.core

import viewmodel.FeedViewModel

import kotlinx.coroutines.CoroutineScope

class ValueLoadCoroutine(
    val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val viewModel = fragment.homeViewModel as FeedViewModel
        viewModel.loadFeed(fragment.currentPageSize, fragment.preloadThreshold)
    }
}
