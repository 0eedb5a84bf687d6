/*
 * Builds a DownloadRepository from the DAOs supplied by AppProvider and exposes its task flows as
 * LiveData. It also offers a search path in which each new queryInput value is switch-mapped to a
 * LiveData holding one optional DownloadTask.
 */
package app.download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.core.DispatchFunction
import app.dao.RoomDaos
import app.db.entity.DownloadTask
import viewmodel.AppProvider

class DownloadViewModel(app: Application) : AndroidViewModel(app) {

    val repository: DownloadRepository

    init {
        val daos by lazy(AppProvider(app, 2))
        repository = DownloadRepository(daos as RoomDaos)
    }

    val downloadingList = repository.filteredTasks.asLiveData()
    val downloadedList = repository.allTasks.asLiveData()

    val queryInput = MutableLiveData<String>()
    /**
     * switchMap drops the LiveData for the previous query whenever queryInput changes, so results
     * only reflects the latest input.
     */
    @Suppress("UNCHECKED_CAST")
    val results = queryInput.switchMap(DispatchFunction(this, 19) as (String) -> LiveData<DownloadTask?>)

}
