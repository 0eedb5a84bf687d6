/*
 * Writes a successful OkHttp response body to a file and turns an unsuccessful one into an
 * HttpException. saveResponse picks the destination from config.pathPattern. A bare "%s" or "%1$s"
 * pattern is filled with a name taken from Content-Disposition or from the URL's last path
 * segment, and missing parent directories are created. A 206 reply is appended to the existing
 * file. copyWithProgress streams the body and gives the optional listener a start offset, a start
 * time, a TransferStats and progress against a total that includes the range start.
 */
package download

import android.os.SystemClock
import exception.HttpException
import app.io.FileOutputStreamWrapper
import app.io.RangeTag
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import task.DownloadConfig
import task.DownloadListener
import streamutil.TransferStats
import transfer.copyStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

class FileDownloader(val config: DownloadConfig) {

    companion object {
        /**
         * Keeps only the text after the last '/' or '\\', so "a/b\\c.txt" gives "c.txt". It
         * returns null when that text is empty, "." or "..", as for "dir/".
         */
        private fun lastNameComponent(name: String): String? {
            val base = name.substringAfterLast('/').substringAfterLast('\\')
            return if (base.isEmpty() || base == "." || base == "..") null else base
        }

        private fun copyWithProgress(
            inputStream: InputStream,
            fileOutputStream: FileOutputStreamWrapper,
            response: Response,
            listener: DownloadListener?
        ) {
            // Without a listener the body is copied with no progress callback and no total is
            // worked out.
            if (listener == null) {
                copyStream(inputStream, fileOutputStream, null)
            } else {
                var startOffset = 0L
                // Only a 206 reply counts as resuming. Its offset comes from the RangeTag on the
                // request and stays 0 when the tag is absent.
                if (response.code == 206) {
                    val rangeTag = response.request.tag(RangeTag::class.java)
                    if (rangeTag != null) {
                        startOffset = rangeTag.start
                    }
                }
                // Mutable holder, so the progress callback below reads the total worked out here.
                val total = Ref.LongRef()

                total.element = response.body?.contentLength() ?: -1L
                if (total.element == -1L) {
                    // Fallback when the length is unknown: "bytes 100-199/1000" gives start 100,
                    // end 199 and a length of 100. Any parse error leaves the total at -1.
                    val contentRangeHeader = response.header("Content-Range")
                    if (contentRangeHeader != null) {
                        try {
                            val startIndex = contentRangeHeader.indexOf(" ") + 1
                            val endIndex = contentRangeHeader.indexOf("/")
                            val rangeRemain = contentRangeHeader.substring(startIndex, endIndex)
                            val range = rangeRemain.split("-")
                            val start = range[0].toLong()
                            val end = range[1].toLong()
                            val remain = end - start + 1
                            total.element = remain
                        } catch (_: Exception) {
                        }
                    }
                }
                // Turns the remaining length into the full size, e.g. 100 bytes left after offset
                // 900 gives 1000. An unknown total stays -1.
                if (total.element != -1L) {
                    total.element += startOffset
                }

                // These listener fields are set before copying, so every progress callback sees
                // this download's offset and start time.
                listener.startOffset = startOffset
                val startTime = SystemClock.elapsedRealtime()
                listener.startTime = startTime
                listener.stats = TransferStats(startOffset, startTime = startTime)
                copyStream(inputStream, fileOutputStream) { n ->
                    listener.onProgress(n, total.element)
                }
                if (total.element == -1L) {
                    // 未知大小时在结束后提供一次最终进度
                    listener.onProgress(-1L, total.element)
                }
            }

        }
    }

    var listener: DownloadListener? = null
    fun saveResponse(response: Response): Any? {
        val body = response.body!!

        if (response.isSuccessful) {
            val url = response.request.url
            var pathPattern = config.pathPattern
            // Only a pattern that is exactly "%s" or "%1$s", ignoring case, gets a derived name.
            // Any other pattern goes to config.fileOf unchanged.
            if (pathPattern.equals("%s", true) || pathPattern.equals("%1\$s", true)) {
                var fileName: String? = null

                val contentDisposition = response.header("Content-Disposition")
                if (contentDisposition != null) {
                    // Only the first ';'-separated part that contains '=' is examined. In
                    // attachment; filename="a b.txt" that is the filename part. A header with no
                    // '=' yields no name.
                    val pairs = contentDisposition.split(";")
                    var keyValue: List<String>? = null
                    for (item in pairs) {
                        val values = item.split("=")
                        if (values.size > 1) {
                            keyValue = values
                            break
                        }
                    }
                    if (keyValue != null) {
                        val key = keyValue[0].trim()
                        if (key == "filename") {
                            var value = keyValue[1]
                            // Surrounding quotes are stripped before URL decoding, so "a%20b.txt"
                            // in quotes becomes a b.txt. URLDecoder also turns '+' into a space.
                            val match = Regex("^[\"'][\\s\\S]*[\"']\$").matches(value)
                            if (match) {
                                value = value.substring(1, value.length - 1)
                            }
                            fileName = URLDecoder.decode(value, "UTF-8")
                        } else if (key == "filename*") {
                            // filename*=UTF-8''example%20name.dmg
                            val value = keyValue[1]

                            // For UTF-8''example%20name.dmg the first quote is at 5 and the last
                            // at 6, so the charset is "UTF-8" and the name is "example name.dmg".
                            // Without two distinct quotes no name is set.
                            val charsetStart = value.indexOf("'")
                            val charsetEnd = value.lastIndexOf("'")
                            if (charsetStart != -1 && charsetEnd != -1 && charsetStart < charsetEnd) {
                                val charset = value.substring(0, charsetStart)
                                val fileNameEncoded = value.substring(charsetEnd + 1)
                                fileName = URLDecoder.decode(fileNameEncoded, charset)
                            }
                        }
                    }
                }
                // A header name is cut to its final path component. If that leaves nothing, the
                // last URL path segment is used instead, reduced the same way, or taken as is when
                // reduction gives null.
                fileName = fileName?.let { lastNameComponent(it) }
                if (fileName == null) {
                    fileName = url.pathSegments.last().let { lastNameComponent(it) ?: it }
                }
                pathPattern = String.format(pathPattern, fileName)
            }

            val destFile = config.fileOf(pathPattern)
            val parentFile = destFile.parentFile
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    throw IOException("Directory ${parentFile} create fail")
                }
            }
            // A 206 partial reply appends, so the resumed bytes follow the earlier ones. Any other
            // success overwrites the file.
            val append = response.code == 206
            val fileOutputStream = FileOutputStream(destFile, append)
            val path = destFile.absolutePath
            val out = FileOutputStreamWrapper(path, fileOutputStream)
            // The result is read from the wrapper before streaming and returned only after use has
            // closed both the wrapper and the body stream.
            val result = out.result
            out.use { fos ->
                body.byteStream().use { input ->
                    copyWithProgress(input, fos, response, listener)
                }
            }
            return result
        } else {
            // 抛出带 Response 的异常
            try {
                // The error body is read fully into memory and rebuilt with the same content type
                // and length, so the HttpException still carries a readable body after finally
                // closes the original. A read failure propagates as its own exception.
                val bufferWrapper = Buffer()
                body.source().readAll(bufferWrapper)
                val responseBody = ResponseBody.create(body.contentType(), body.contentLength(), bufferWrapper)
                val bodyResponse: Response = response.newBuilder()
                    .body(responseBody)
                    .build()
                throw HttpException(bodyResponse)
            } finally {
                body.close()
            }
        }
    }
}
