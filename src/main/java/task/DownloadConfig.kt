package task

import java.io.File

/**
 * Where FileDownloader saves a response: pathPattern "%s" (or "%1$s") takes the file name from the
 * response (Content-Disposition, else the last URL segment); any other pattern is the path itself. A
 * relative path is taken under dir.
 */
class DownloadConfig(val dir: File?, val pathPattern: String = "%s") {
    fun fileOf(path: String): File {
        val file = File(path)
        return if (file.isAbsolute || dir == null) file else File(dir, path)
    }
}
