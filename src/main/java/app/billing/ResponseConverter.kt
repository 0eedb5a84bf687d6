package app.billing

import app.log.ResponseLogger
import app.net.AppContext
import app.serialization.DownloadFileDir
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

/**
 * The converter the app installs for every request: a 2xx JSON body is logged and decoded into the
 * requested type (String gives the body as it is); anything else is an IOException.
 */
class ResponseConverter : app.network.ResponseConverter {
    override fun convert(type: Type, response: Response): Any? {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
        if (type == File::class.java) return saveFile(response)
        val body = response.body?.string() ?: throw IOException("Empty body ${response.request.url}")
        ResponseLogger.logJsonResponse(body)
        return if (type == String::class.java) body else json.decodeFromString(serializer(type), body)
    }

    /**
     * A File result is the body written to disk: the path tagged as DownloadFileDir (a directory, or a
     * file path with an extension), else the app's files dir "download", named after the URL's last segment.
     */
    private fun saveFile(response: Response): File {
        val tagged = response.request.tag(DownloadFileDir::class.java)?.value?.let(::File)
        val target = when {
            tagged == null -> File(File(AppContext.context.filesDir, "download"), response.request.url.pathSegments.last())
            tagged.isDirectory || tagged.extension.isEmpty() -> File(tagged, response.request.url.pathSegments.last())
            else -> tagged
        }
        target.parentFile?.mkdirs()
        val body = response.body ?: throw IOException("Empty body ${response.request.url}")
        body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        return target
    }

    private companion object {
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }
}
