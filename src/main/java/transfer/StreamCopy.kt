package transfer

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies the stream to the output in 8 KB chunks; onProgress hears each chunk's byte count. The caller
 * closes both streams.
 */
fun copyStream(input: InputStream, output: OutputStream, onProgress: ((Long) -> Unit)?) {
    val buffer = ByteArray(8192)
    while (true) {
        val n = input.read(buffer)
        if (n < 0) break
        output.write(buffer, 0, n)
        onProgress?.invoke(n.toLong())
    }
    output.flush()
}
