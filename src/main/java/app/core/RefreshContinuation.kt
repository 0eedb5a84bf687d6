package app.core

/**
 * Reloads HomeFragment's list through loadList with cachedCount, which must be non-null, and
 * preloadThreshold.
 */
suspend fun refreshContinuation(w: HomeFragment) {
    val current = w.homeViewModel
    val preload = w.cachedCount
    val page = w.preloadThreshold
    current.loadList(preload!!, page)
}
