package app.downloadtask

import java.io.File

/**
 * A download: source and file are set once the file is ready, and onFinished (if any) runs then.
 */
class DownloadTask {
    var source: DownloadSource? = null
    var file: File? = null
    var onFinished: Runnable? = null
}
