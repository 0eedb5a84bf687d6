package app.disk

import app.media.MediaProxyManager
import java.io.File

/**
 * One key of a DiskCache: its valueCount files (key.0, key.1, ...) and the ".tmp" files an editor
 * writes before the edit is committed.
 */
class DiskCacheEntry(cache: DiskCache, val key: String) {
    val cleanFiles: Array<File> = Array(cache.valueCount) { File(cache.directory, "$key.$it") }
    val dirtyFiles: Array<File> = Array(cache.valueCount) { File(cache.directory, "$key.$it.tmp") }

    /** True once an edit of this key was committed. */
    var readable: Boolean = cleanFiles.all { it.exists() }

    /** The editor writing this entry now, or null. */
    var currentEditor: MediaProxyManager? = null

    val size: Long
        get() = cleanFiles.sumOf { it.length() }
}
