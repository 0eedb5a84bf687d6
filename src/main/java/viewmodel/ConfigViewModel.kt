/*
 * Loads one video page through ConfigRepository and refreshes AppWallet's no-ad state from the
 * response's serTime.
 */
package viewmodel

import android.app.Application
import com.norletor.video.shorts.repo.ConfigRepository
import app.dto.DS as ApiResponse2
import app.settings.AppWallet

class ConfigViewModel(application: Application): BaseViewModel(application) {

    private val repository by lazy { ConfigRepository() }

    private var loading = false

    suspend fun fetchData(pageIndex: Int, pageSize: Int): ApiResponse2? {
        // A call made while another is running returns null without loading. The flag is cleared
        // in finally, so a failed load does not block later calls.
        if (loading) {
            return null
        }
        loading = true
        try {
            val resp = repository.loadVideoPage(pageIndex, pageSize)
            AppWallet.refreshNoAdValid(resp.serTime)
            return resp
        } finally {
            loading = false
        }
    }
}
