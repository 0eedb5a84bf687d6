/*
 * Runs two separately guarded page loads from FeedRepository and publishes each result to its own
 * LiveData. Only the list load also refreshes AppWallet from serTime.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norletor.video.shorts.repo.FeedRepository
import app.dto.DS as ApiResponse2
import app.settings.AppWallet

class FeedViewModel(application: Application): BaseViewModel(application) {

    private val repository by lazy { FeedRepository() }

    val listData = MutableLiveData<ApiResponse2?>()

    val feedData = MutableLiveData<ApiResponse2?>()

    private var listLoading = false

    private var feedLoading = false

    /**
     * Skipped while a feed load is running. Setting value needs the main thread, so both loads
     * must resume there.
     */
    suspend fun loadFeed(pageIndex: Int, pageSize: Int) {
        if (feedLoading) {
            return
        }
        feedLoading = true
        try {
            feedData.value = repository.loadHdVideoPage(pageIndex, pageSize)
        } finally {
            feedLoading = false
        }
    }

    /**
     * Guarded by its own flag, so a list load can run while a feed load is in progress.
     */
    suspend fun loadList(pageIndex: Int, pageSize: Int) {
        if (listLoading) {
            return
        }

        listLoading = true
        try {
            val resp = repository.loadVideoPageFallback(pageIndex, pageSize)
            AppWallet.refreshNoAdValid(resp.serTime)
            listData.value = resp
        } finally {
            listLoading = false
        }
    }
}
