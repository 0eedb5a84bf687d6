package app.shared

import android.app.Application
import app.net.AppContext

/**
 * The application-wide handle ShortsApplication keeps in its companion (sharedCache): readers
 * take the running application from it (the download folder, the media repository). kind is the
 * slot number the application gives it.
 */
class SharedCache(val kind: Int) {
    val application: Application
        get() = AppContext.application
}
