/*
 * Fetches a discover page, shuffles it, adds or preloads a native ad, and passes it to the layout.
 */
package app.core

import app.model2.NativeAdHolder
import app.settings.AppPrefs
import com.drake.brv.PageRefreshLayout
import com.norletor.video.shorts.google.ad.AdManager
import java.util.Collections

// Loads a shuffled page of discover items, mixing in a cached native ad when the page is full.
internal suspend fun DiscoverFragment.loadDiscover(layout: PageRefreshLayout) {
    // With no stored page yet, the request starts from pageLimit.
    val index = pendingIndex ?: pageLimit
    val response = viewModel.fetchData(index, pageSize)
    binding.refreshLayout.z()
    if (response != null) {
        val pageContent = response.data
        val newItems = pageContent.list
        if (newItems.isEmpty()) {
            binding.refreshLayout.A()
        } else {
            val mutableItems = newItems.toMutableList()
            Collections.shuffle(mutableItems)
            val itemsWithAd = mutableItems.toMutableList<Any>()
            val cachedAds = AdManager.nativeAdCache
            // An ad is inserted only into a full page, at index 4; e.g. with pageSize 10 the list
            // grows to 11 and the ad sits fifth.
            if (cachedAds.isNotEmpty() && itemsWithAd.size == pageSize) {
                val randomAd = cachedAds.random()
                itemsWithAd.add(4, NativeAdHolder(randomAd!!))
            } else if (cachedAds.isEmpty() && secondaryAd != null) {
                AdManager.preloadNativeAd(parentActivity, secondaryAd!!)
            }
            layout.t(itemsWithAd)
            pendingIndex =
                if (pageContent.hasNextPage) {
                    pageContent.nextPage
                } else {
                    1
                }
            // Stores the page before the next one, e.g. next page 3 saves 2; with no next page, 1
            // wraps it and saves 0.
            AppPrefs.instance.discoverLastPage = pendingIndex!! - 1
        }
    }
}
