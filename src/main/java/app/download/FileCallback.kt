package app.download

import java.io.File

/**
 * Called with the file once a download has been written.
 */
fun interface FileCallback {
    fun onFileReady(file: File)
}
