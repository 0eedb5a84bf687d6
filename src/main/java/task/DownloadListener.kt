package task

import streamutil.TransferStats

/**
 * Hears the progress of FileDownloader.saveResponse. The downloader sets startOffset (bytes already on
 * disk for a resumed 206), startTime and stats before the copy starts, then calls onProgress with each
 * chunk's size and the whole file's size (-1 when unknown); a last call with -1 bytes marks the end
 * when the size was unknown. onProgress adds the chunk to stats and hands the totals to onUpdate.
 */
abstract class DownloadListener {
    var startOffset: Long = 0L
    var startTime: Long = 0L
    var stats: TransferStats? = null

    open fun onProgress(bytes: Long, total: Long) {
        val s = stats ?: TransferStats(startOffset).also { stats = it }
        if (bytes > 0) s.add(bytes)
        // At the end of a download of unknown size the total is what was written.
        val whole = if (bytes == -1L && total == -1L) s.bytes else total
        onUpdate(s.bytes, whole, s.speed())
    }

    /** current: bytes of the file on disk so far; total: its full size or -1; speed: bytes per second. */
    abstract fun onUpdate(current: Long, total: Long, speed: Long)
}
