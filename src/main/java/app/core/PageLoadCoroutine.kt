/*
 * Asks the feed view model to load its list with the fragment's cachedCount and preloadThreshold;
 * a null cachedCount throws before loading.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import viewmodel.FeedViewModel

class PageLoadCoroutine(private val owner: HomeFragment): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        (owner.homeViewModel as FeedViewModel).loadList(owner.cachedCount!!, owner.preloadThreshold)
    }
}
