package app.serialization

import app.net.AppContext
import app.network.ResponseConverter
import app.reflect.Source
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull
import okhttp3.Request

/**
 * Finds the converter of a request (the one BaseRequest/BodyRequest tagged on it, else the app's
 * current one) and the serializer of a class.
 */
object ConvertUtils {

    fun getConverter(request: Request): ResponseConverter =
        request.tag(ResponseConverter::class.java) ?: AppContext.converter

    fun converterOf(request: Request): ResponseConverter = getConverter(request)

    /** The class's own serializer (generated or built-in), or null when it has none. */
    @OptIn(InternalSerializationApi::class)
    fun findAdapter(source: Source): KSerializer<*>? = source.serializerOrNull()
}
