package app.data

import app.billing.openFile
import app.dto.DP
import app.progress.ProgressListener
import com.drake.net.internal.b_2
import kotlinx.coroutines.coroutineScope

/** The shared-folder pages: the entries of a folder, page by page, from the app server. */
object FileRepository {
    /**
     * Page [pageNum] of the folder [parentId]; every entry carries the folder's page count. The
     * listener hears the download progress of the page.
     */
    suspend fun getDirInfos(parentId: String, pageNum: Int, listener: ProgressListener?): b_2<List<DP>> =
        coroutineScope { openFile(this, parentId, pageNum, listener) }
}
