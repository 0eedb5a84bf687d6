package app.core

suspend fun refreshContinuation(w: HomeFragment) {
    val current = w.homeViewModel.value
    val preload = w.cachedCount
    val page = w.preloadCount
    // cachedCount is passed as the first argument and must be set, because it is read with !!.
    current.loadList(preload!!, page)
}
