package app.fileopen

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import app.dao.MediaDao
import app.db.entity.MediaFile
import app.dto.FileNode
import app.image.buildPlayUrl
import app.net.AppContext
import app.util.LazyFactory
import com.norletor.video.shorts.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * tb_media writes of the P2 screens: importing a picked video into the app's own folder, the play
 * time and bookmark of shared (online) files, and deleting an entry. Both fields are built on first
 * use through MediaRepositorySupplier (kind 0 the DAO, kind 1 the folder).
 */
class MediaRepository2(private val application: Application) {
    private val mediaDaoLazy = LazyFactory.create(MediaRepositorySupplier(this, 0))
    private val saveMediaPathLazy = LazyFactory.create(MediaRepositorySupplier(this, 1))

    private val mediaDao: MediaDao
        get() = mediaDaoLazy.value as MediaDao

    private val saveMediaPath: File
        get() = saveMediaPathLazy.value as File

    /**
     * Copies the picked video ([uri], a content or file uri) into saveMediaPath and lists it as a
     * local entry of tb_media. False when there is no uri or the copy fails; a failed copy leaves
     * no partial file behind.
     */
    suspend fun saveMedia2Device(uri: Uri?): Boolean {
        if (uri == null) return false
        return withContext(Dispatchers.IO) {
            var target: File? = null
            try {
                val resolver = application.contentResolver
                var name: String? = null
                resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
                }
                val fileName = (name ?: uri.lastPathSegment ?: "video_${System.currentTimeMillis()}.mp4")
                    .replace('/', '_').replace('\\', '_')
                val dir = saveMediaPath
                dir.mkdirs()
                val dest = uniqueFile(dir, fileName)
                target = dest
                val input = resolver.openInputStream(uri) ?: return@withContext false
                input.use { src -> dest.outputStream().use { out -> src.copyTo(out) } }
                mediaDao.insertMedia(
                    MediaFile(
                        id = 0,
                        fileName = dest.name,
                        filePath = dest.absolutePath,
                        createTime = System.currentTimeMillis(),
                        size = dest.length(),
                    )
                )
                true
            } catch (e: Exception) {
                e.printStackTrace()
                target?.delete()
                false
            }
        }
    }

    /** Stamps the play time of a shared file, adding its tb_media entry on the first play. */
    suspend fun upsertMediaPlayTime(video: FileNode) {
        val now = System.currentTimeMillis()
        val stored = mediaDao.findByFileId(video.fileId)
        if (stored != null) {
            stored.playTime = now
            mediaDao.updateMedia(stored)
        } else {
            mediaDao.insertMedia(onlineEntry(video).apply { playTime = now })
        }
    }

    /**
     * Sets the bookmark of a shared file: collectTime is the time of bookmarking, 0 once removed.
     * A file without an entry gets one.
     */
    suspend fun upsertMediaCollectState(video: FileNode, collect: Boolean) {
        val collectTime = if (collect) System.currentTimeMillis() else 0L
        val stored = mediaDao.findByFileId(video.fileId)
        if (stored != null) {
            stored.collected = collect
            stored.collectTime = collectTime
            mediaDao.updateMedia(stored)
        } else {
            mediaDao.insertMedia(onlineEntry(video).apply {
                collected = collect
                this.collectTime = collectTime
            })
        }
    }

    /** True only when the file's entry is bookmarked. */
    suspend fun isBookmarked(video: FileNode): Boolean = mediaDao.isFileCollected(video.fileId) == true

    /** Removes the entry; an imported (local) entry also loses its copied file. */
    suspend fun deleteMediaFile(media: MediaFile) {
        mediaDao.deleteMedia(media)
        if (media.isLocal) {
            withContext(Dispatchers.IO) {
                val file = File(media.filePath)
                // Only the app's own copies are removed, never a file outside saveMediaPath.
                if (file.parentFile?.absolutePath == saveMediaPath.absolutePath) file.delete()
            }
        }
    }

    // An online entry: its thumbnail stands in the path column, which the history rows show.
    private fun onlineEntry(video: FileNode): MediaFile = MediaFile(
        id = 0,
        fileName = video.fileMeta.displayName ?: "",
        filePath = video.fileMeta.thumbnailLink ?: "",
        isLocal = false,
        fileId = video.fileId,
        playLink = buildPlayUrl(video),
        createTime = video.createTime ?: 0L,
        size = video.fileMeta.size ?: 0L,
    )

    private fun uniqueFile(dir: File, fileName: String): File {
        var file = File(dir, fileName)
        val dot = fileName.lastIndexOf('.')
        val base = if (dot > 0) fileName.substring(0, dot) else fileName
        val ext = if (dot > 0) fileName.substring(dot) else ""
        var n = 1
        while (file.exists()) {
            file = File(dir, "$base($n)$ext")
            n++
        }
        return file
    }

    companion object {
        private val shared by lazy { MediaRepository2(AppContext.application) }

        /** The repository over the running application. */
        @JvmStatic
        fun getInstance(): MediaRepository2 = shared

        /** Builds the DAO of [repo] (MediaRepositorySupplier kind 0). */
        @JvmStatic
        fun mediaDaoOf(repo: MediaRepository2): MediaDao =
            AppDatabase.getInstance(repo.application).getFavoriteDao()

        /** Builds the folder imported videos are copied to (MediaRepositorySupplier kind 1). */
        @JvmStatic
        fun saveMediaPathOf(repo: MediaRepository2): File =
            repo.application.getExternalFilesDir("media") ?: File(repo.application.filesDir, "media")
    }
}
