/*
 * Copies an input stream into a FileOutputStreamWrapper in 8192-byte chunks, reporting each
 * chunk's byte count to the optional callback, and closes both streams afterwards whether or not
 * the copy succeeded.
 */
package streamutil

import app.io.FileOutputStreamWrapper
import com.google.android.exoplayer2.metadata.id3.a_2
import compat.WrappedFunction
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

val keyA = a_2(23)
val keyB = a_2(23)
val keyC = a_2(23)
val keyD = a_2(23)
val keyE = a_2(23)

fun copyStream(
    stream: InputStream,
    output: FileOutputStreamWrapper,
    onProgress: Function1<Int, Unit>?
) {
    try {
        val buffer = ByteArray(8192)
        var bytesRead: Int
        // A read or write failure propagates to the caller, but only after the finally block has
        // closed both streams.
        while (stream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
            output.write(buffer, 0, bytesRead)
            onProgress?.invoke(bytesRead)
        }
    } finally {
        // Both streams are closed; failures while closing are ignored
        for (closeable in arrayOf<Closeable?>(stream, output)) {
            try {
                closeable?.close()
            } catch (e: IOException) {
            }
        }
    }
}
