package player

/**
 * Whether a short is being saved right now (startDownload sets it while its request runs); the
 * download tab lets only one run at a time.
 */
object DownloadState {
    @Volatile
    @JvmStatic
    var isDownloading: Boolean = false
}
