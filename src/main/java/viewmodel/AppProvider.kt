package viewmodel

import android.app.Application
import com.norletor.video.shorts.room.AppDatabase

/**
 * Lazy supplier over the application's database for the view models. Kind 2 (DownloadViewModel)
 * gives the download DAO; no other kind is in use.
 */
class AppProvider(private val app: Application, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> AppDatabase.getDatabase(app).getRecordDao()
        else -> throw IllegalArgumentException("AppProvider: unknown kind $kind")
    }
}
