package app.disk

import app.media.MediaProxyManager
import java.io.File

/**
 * A small file cache: each key holds valueCount files in directory. edit(key) gives an editor (a
 * MediaProxyManager made for it) whose cacheFile is written, then commit or abort; committed entries
 * are kept least recently used first and dropped while the total is over maxSize.
 */
class DiskCache(val directory: File, val valueCount: Int, val maxSize: Long) {
    private val entries = LinkedHashMap<String, DiskCacheEntry>(16, 0.75f, true)

    init {
        directory.mkdirs()
    }

    /** The editor of key, or null while another edit of it is open. */
    @Synchronized
    fun edit(key: String): MediaProxyManager? {
        val entry = entries.getOrPut(key) { DiskCacheEntry(this, key) }
        if (entry.currentEditor != null) return null
        val editor = MediaProxyManager(this, entry)
        entry.currentEditor = editor
        return editor
    }

    /** The committed file index of key, or null. */
    @Synchronized
    fun get(key: String, index: Int = 0): File? {
        val entry = entries[key] ?: DiskCacheEntry(this, key).takeIf { it.readable }?.also { entries[key] = it }
        return entry?.takeIf { it.readable }?.cleanFiles?.get(index)
    }

    fun commit(editor: MediaProxyManager) = completeEdit(this, editor, true)

    @Synchronized
    private fun complete(editor: MediaProxyManager, success: Boolean) {
        val entry = editor.queue as DiskCacheEntry
        check(entry.currentEditor === editor)
        for (i in 0 until valueCount) {
            val dirty = entry.dirtyFiles[i]
            if (success && dirty.exists()) {
                val clean = entry.cleanFiles[i]
                clean.delete()
                dirty.renameTo(clean)
            } else {
                dirty.delete()
            }
        }
        entry.currentEditor = null
        if (success) entry.readable = entry.cleanFiles.all { it.exists() }
        if (!entry.readable) entries.remove(entry.key)
        trim()
    }

    private fun trim() {
        var size = entries.values.sumOf { it.size }
        val iterator = entries.values.iterator()
        while (size > maxSize && iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.currentEditor != null) continue
            size -= entry.size
            entry.cleanFiles.forEach { it.delete() }
            iterator.remove()
        }
    }

    companion object {
        /** Ends the edit: success moves the written files in, otherwise they are deleted. */
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: MediaProxyManager, success: Boolean) =
            cache.complete(editor, success)
    }
}
