package app.dao

import androidx.lifecycle.LiveData
import app.db.entity.MediaFile

/**
 * tb_media: local files, play history and bookmarks. AppDatabase.getFavoriteDao() hands out the
 * one MediaDaoImpl.
 */
interface MediaDao {
    // Each LiveData re-runs its query whenever tb_media changes.
    fun getAllLocalMedia(): LiveData<List<MediaFile>>

    fun getAllHistories(): LiveData<List<MediaFile>>

    fun getAllCollect(): LiveData<List<MediaFile>>

    fun get10Histories(): LiveData<List<MediaFile>>

    // null when no row has this fileId.
    suspend fun findByFileId(fileId: String): MediaFile?

    // The stored isCollect of the row with this fileId, or null when there is no such row.
    suspend fun isFileCollected(fileId: String): Boolean?

    suspend fun insertMedia(media: MediaFile)

    suspend fun updateMedia(media: MediaFile)

    suspend fun deleteMedia(media: MediaFile)

    // The same writes under the names the bookmark screen uses.
    suspend fun update(media: MediaFile)

    suspend fun delete(media: MediaFile)

    // Whether the file with this id is bookmarked. Bookmarks are kept per file id, so the type
    // does not narrow the lookup.
    suspend fun isBookmarked(type: String, mediaId: String): Boolean = isFileCollected(mediaId) == true

    // Stores a new display name for the row; null is stored as an empty name.
    suspend fun rename(media: MediaFile, newName: String?) {
        updateMedia(media.copy(fileName = newName.orEmpty()))
    }
}
