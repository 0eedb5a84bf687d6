package media

import app.dto.FileNode
import app.fileopen.MediaRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Bookmarks of shared files, kept in tb_media through the shared MediaRepository2. */
class MediaRepository {
    private val repository: MediaRepository2 get() = MediaRepository2.getInstance()

    /** Toggles the bookmark of [entry]: a bookmarked file loses it, any other gains it. */
    fun bookmarkItem(entry: FileNode) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            repository.upsertMediaCollectState(entry, !repository.isBookmarked(entry))
        }
    }
}
