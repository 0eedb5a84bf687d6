package app.proxy

import android.content.Context
import android.util.Log
import app.net.AppContext
import app.util.UrlNames
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Where the proxy keeps its files and how much it may keep.
 */
class ProxyCacheConfig(val cacheDir: File, val maxCacheSize: Long)

/**
 * A caching HTTP proxy for videos on the loopback interface. getProxyUrl(url) gives a local URL; the
 * player (or a preload) reads it and the proxy answers from the cache file of url when it has it, and
 * otherwise from the network while it writes what it reads into the cache.
 *
 * Files in config.cacheDir are named UrlNames.cacheFileName(url); a file still being filled carries
 * ".download" and grows from its start, so a preload that stops after a few MB leaves a usable head
 * of the video. Range requests are answered, partly from that head and partly from the network. Once
 * a file is complete the oldest files are dropped while the folder is over config.maxCacheSize.
 */
class VideoProxyCache(context: Context) {
    val config = ProxyCacheConfig(File(context.cacheDir, "video-cache"), 512L * 1024 * 1024)

    private val server = ServerSocket(0, 16, InetAddress.getLoopbackAddress())
    private val host: String = InetAddress.getLoopbackAddress().hostAddress ?: "localhost"
    private val workers: ExecutorService = Executors.newCachedThreadPool()

    /** The URLs whose ".download" file a connection is filling right now (one writer per file). */
    private val writing = HashSet<String>()

    init {
        config.cacheDir.mkdirs()
        val accept = Thread({
            while (!server.isClosed) {
                try {
                    val socket = server.accept()
                    workers.execute { serve(socket) }
                } catch (e: IOException) {
                    if (!server.isClosed) Log.w(TAG, "accept failed", e)
                }
            }
        }, "video-proxy")
        accept.isDaemon = true
        accept.start()
    }

    /** The local URL that serves url through the cache. */
    fun getProxyUrl(url: String): String? =
        "http://$host:${server.localPort}/" + URLEncoder.encode(url, "UTF-8")

    fun cacheFile(url: String) = File(config.cacheDir, UrlNames.cacheFileName(url))

    fun partialFile(url: String) = File(config.cacheDir, UrlNames.cacheFileName(url) + ".download")

    fun shutdown() {
        server.close()
        workers.shutdownNow()
    }

    private fun serve(socket: Socket) {
        socket.use {
            try {
                val input = it.getInputStream()
                val requestLine = readLine(input) ?: return
                var rangeStart = 0L
                while (true) {
                    val line = readLine(input) ?: break
                    if (line.isEmpty()) break
                    val colon = line.indexOf(':')
                    if (colon > 0 && line.substring(0, colon).trim().equals("Range", true)) {
                        // "bytes=START-" or "bytes=START-END": the end is ignored, the rest is sent.
                        val value = line.substring(colon + 1).trim()
                        rangeStart = value.substringAfter("bytes=", "0").substringBefore('-').trim().toLongOrNull() ?: 0L
                    }
                }
                val parts = requestLine.split(' ')
                if (parts.size < 2) return
                val url = URLDecoder.decode(parts[1].removePrefix("/"), "UTF-8")
                respond(url, rangeStart, it.getOutputStream())
            } catch (e: IOException) {
                // The player closed the connection (a seek, a new page, or a preload that read
                // enough): nothing to answer.
            } catch (e: Exception) {
                Log.w(TAG, "proxy request failed", e)
            }
        }
    }

    private fun respond(url: String, start: Long, out: OutputStream) {
        val complete = cacheFile(url)
        if (complete.exists()) {
            complete.setLastModified(System.currentTimeMillis())
            RandomAccessFile(complete, "r").use { file ->
                val total = file.length()
                writeHeaders(out, start, total, guessType(url))
                copyFile(file, start, total, out)
            }
            return
        }
        val partial = partialFile(url)
        val owner = synchronized(writing) { writing.add(url) }
        try {
            val cached = if (owner && partial.exists()) partial.length() else 0L
            // The network is asked from the end of the cached head when the player starts inside
            // it, else from where the player starts.
            val from = if (start <= cached) cached else start
            val builder = Request.Builder().url(url)
            if (from > 0) builder.header("Range", "bytes=$from-")
            AppContext.okHttpClient.newCall(builder.build()).execute().use { response ->
                val body = response.body
                if (response.code == 416 && from > 0 && from == cached) {
                    // The head is the whole file: the ".download" only lacked its rename.
                    finish(url, partial, cached)
                    respond(url, start, out)
                    return
                }
                if (!response.isSuccessful || body == null) {
                    out.write("HTTP/1.1 ${response.code} ${response.message}\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    out.flush()
                    return
                }
                val ranged = response.code == 206
                val offset = if (ranged) from else 0L
                val total = if (ranged) {
                    response.header("Content-Range")?.substringAfterLast('/')?.toLongOrNull() ?: -1L
                } else {
                    body.contentLength()
                }
                writeHeaders(out, start, total, response.header("Content-Type") ?: guessType(url))
                val stream = body.byteStream()
                // The cached head first, when the player starts inside it.
                if (offset > start && offset == cached) {
                    RandomAccessFile(partial, "r").use { copyFile(it, start, cached, out) }
                }
                val writeCache = owner && offset <= cached
                val sink = if (writeCache) RandomAccessFile(partial, "rw") else null
                try {
                    sink?.setLength(offset)
                    sink?.seek(offset)
                    var position = offset
                    val buffer = ByteArray(8192)
                    // Bytes before the player's start (a server that ignored the range sends the
                    // file from its beginning) go only to the cache.
                    while (true) {
                        val n = stream.read(buffer)
                        if (n < 0) break
                        sink?.write(buffer, 0, n)
                        val skipBefore = start - position
                        if (skipBefore < n) {
                            val from0 = if (skipBefore > 0) skipBefore.toInt() else 0
                            out.write(buffer, from0, n - from0)
                        }
                        position += n
                    }
                    out.flush()
                    if (sink != null && (total < 0 || position >= total)) {
                        sink.close()
                        finish(url, partial, position)
                    }
                } finally {
                    sink?.close()
                }
            }
        } finally {
            if (owner) synchronized(writing) { writing.remove(url) }
        }
    }

    /** Renames a filled ".download" file to its final name and trims the folder. */
    private fun finish(url: String, partial: File, length: Long) {
        if (length <= 0 || !partial.renameTo(cacheFile(url))) return
        val active = synchronized(writing) { writing.map { partialFile(it).name }.toSet() }
        val files = config.cacheDir.listFiles()?.filter { it.isFile } ?: return
        var size = files.sumOf { it.length() }
        for (file in files.sortedBy { it.lastModified() }) {
            if (size <= config.maxCacheSize) break
            if (file.name in active) continue
            size -= file.length()
            file.delete()
        }
    }

    private fun writeHeaders(out: OutputStream, start: Long, total: Long, type: String) {
        val head = StringBuilder()
        if (start > 0 && total >= 0) {
            head.append("HTTP/1.1 206 Partial Content\r\n")
            head.append("Content-Range: bytes $start-${total - 1}/$total\r\n")
        } else {
            head.append("HTTP/1.1 200 OK\r\n")
        }
        if (total >= 0) head.append("Content-Length: ${total - start}\r\n")
        head.append("Content-Type: $type\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n")
        out.write(head.toString().toByteArray())
    }

    private fun copyFile(file: RandomAccessFile, from: Long, to: Long, out: OutputStream) {
        file.seek(from)
        var left = to - from
        val buffer = ByteArray(8192)
        while (left > 0) {
            val n = file.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
            if (n < 0) break
            out.write(buffer, 0, n)
            left -= n
        }
        out.flush()
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    private fun guessType(url: String): String = when (url.substringBefore('?').substringAfterLast('.', "").lowercase()) {
        "m3u8" -> "application/vnd.apple.mpegurl"
        "webm" -> "video/webm"
        "ts" -> "video/mp2t"
        else -> "video/mp4"
    }

    private companion object {
        const val TAG = "VideoProxyCache"
    }
}
