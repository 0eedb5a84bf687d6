/*
 * Passes queries from HomeViewModel straight to the favoriteDao of AppDatabase, which is opened
 * lazily on the first query. Every method returns the DAO's LiveData unchanged, with no caching or
 * mapping.
 */
package app.fileopen

import android.app.Application
import androidx.lifecycle.LiveData
import app.dao.MediaDao
import app.db.entity.MediaFile
import com.norletor.video.shorts.room.AppDatabase

class MediaRepository(private val application: Application) {
    /**
     * Uses the application, not an activity, as the context given to getInstance.
     */
    private val mediaDao: MediaDao by lazy {
        createMediaDao()
    }

    private fun createMediaDao(): MediaDao {
        return AppDatabase.getInstance(application).favoriteDao
    }

    fun fetchAllLocalMedia(): LiveData<List<MediaFile>> {
        return mediaDao.getAllLocalMedia()
    }

    fun fetchAllHistories(): LiveData<List<MediaFile>> {
        return mediaDao.getAllHistories()
    }

    fun fetchAllCollect(): LiveData<List<MediaFile>> {
        return mediaDao.getAllCollect()
    }

    fun fetch10Histories(): LiveData<List<MediaFile>> {
        return mediaDao.get10Histories()
    }
}
