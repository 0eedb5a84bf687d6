/*
 * Lazily creates the app's single Room database with double-checked locking: a lock-free read
 * first, and building under synchronized(this) only when no instance exists.
 */
package db

import android.content.Context
import androidx.room.Room
import com.norletor.video.shorts.room.AppDatabase

class DatabaseProvider {
    fun getDatabase(context: Context): AppDatabase {
        AppDatabase.instance?.let { return it }

        return synchronized(this) {
            AppDatabase.instance ?: run {
                // applicationContext keeps the database from holding on to an Activity or other
                // short-lived context.
                AppDatabase.instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "db_app"
                ).build()
                AppDatabase.instance!!
            }
        }
    }
}
