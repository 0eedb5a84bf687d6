/*
 * Forwards every write and flush to a wrapped FileOutputStream; the constructor used sets mode,
 * and mode decides what close does. In mode 0 owner holds a path string and close only closes the
 * stream; in mode 1 owner holds an m0_2 whose a() runs once the stream has been closed.
 */
package app.io

import com.facebook.internal.m0_2
import java.io.FileOutputStream
import java.io.OutputStream

class FileOutputStreamWrapper : OutputStream {
    @JvmField
    val mode: Int
    @JvmField
    val stream: FileOutputStream

    @JvmField
    val owner : Any

    constructor(owner: String, stream: FileOutputStream) {
        mode = 0
        this.owner = owner
        this.stream = stream
    }

    constructor(stream: FileOutputStream, owner: m0_2) {
        mode = 1
        this.stream = stream
        this.owner = owner
    }

    override fun close() = when (mode) {
        0 -> stream.close()
        else -> {
            // The callback is notified even when closing the stream fails.
            val callback = owner as m0_2
            try {
                stream.close()
            } finally {
                callback.a()
            }
        }
    }

    /** The file written: the path the path-taking constructor was given. */
    val result: java.io.File
        get() = java.io.File(owner as String)

    override fun flush() = stream.flush()
    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)
    override fun write(b: ByteArray) = stream.write(b)
    override fun write(b: Int) = stream.write(b)

}
