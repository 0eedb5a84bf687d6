/*
 * Wraps the shared AppDatabase and hands out its favoriteDao as the media DAO.
 */
package dao

import android.content.Context
import app.dao.MediaDao
import com.norletor.video.shorts.room.AppDatabase

/** The media table of the shared "db_app" database. */
class MediaDatabase private constructor(private val database: AppDatabase) {
    fun mediaDao(): MediaDao = database.favoriteDao

    companion object {
        /**
         * A null context throws IllegalArgumentException, and every call makes a new wrapper.
         */
        fun getInstance(context: Context?): MediaDatabase = MediaDatabase(AppDatabase.getInstance(requireNotNull(context)))
    }
}
