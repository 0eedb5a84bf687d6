package ad

/**
 * Hears the progress of a download: the percent done and the value the download holds so far.
 */
interface DownloadListener {
    fun onUpdate(progress: Int, value: Any?)
}
