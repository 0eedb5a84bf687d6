package app.progress

/**
 * Receives the transfer progress of a request it is added to.
 */
abstract class ProgressListener {
    abstract fun onProgress(p: TransferProgress)
}
