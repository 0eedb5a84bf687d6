/*
 * Holds the LiveData lists the screens observe and fills them from MediaRepository, which is
 * created on the first fetch. Each fetch replaces the field with a new LiveData rather than
 * posting into the old one. Observers attached before the fetch therefore keep watching the empty
 * placeholder, so callers must fetch first and observe afterwards.
 */
package app.fileopen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.db.entity.MediaFile

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val homeRepo: MediaRepository by lazy {
        createHomeRepo(application)
    }

    private fun createHomeRepo(application: Application): MediaRepository {
        return MediaRepository(application)
    }

    /**
     * Starts as an empty MutableLiveData that never receives a value; only fetchAllLocalMedia
     * swaps in the repository's source.
     */
    var mediaList: LiveData<List<MediaFile>> = MutableLiveData()

    var allHistories: LiveData<List<MediaFile>> = MutableLiveData()

    var tenHistories: LiveData<List<MediaFile>> = MutableLiveData()

    var collectList: LiveData<List<MediaFile>> = MutableLiveData()

    fun fetchAllLocalMedia() {
        mediaList = homeRepo.fetchAllLocalMedia()
    }

    fun fetchAllHistories() {
        allHistories = homeRepo.fetchAllHistories()
    }

    fun fetchAllCollect() {
        collectList = homeRepo.fetchAllCollect()
    }

    fun fetch10Histories() {
        tenHistories = homeRepo.fetch10Histories()
    }
}
