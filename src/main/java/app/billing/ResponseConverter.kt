package app.billing

import app.log.ResponseLogger
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * The converter the app installs for every request: a 2xx JSON body is logged and decoded into the
 * requested type (String gives the body as it is); anything else is an IOException.
 */
class ResponseConverter : app.network.ResponseConverter {
    override fun convert(type: Type, response: Response): Any? {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
        val body = response.body?.string() ?: throw IOException("Empty body ${response.request.url}")
        ResponseLogger.logJsonResponse(body)
        return if (type == String::class.java) body else json.decodeFromString(serializer(type), body)
    }

    private companion object {
        val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }
}
