/*
 * Builds a ResponseSerializer for DjResponse around whatever serializer is given for its data.
 */
package app.model2

import kotlinx.serialization.KSerializer

class ResponseSerializerFactory {

    @Suppress("UNUSED")
    fun <Data : Any> serializer(dataSerializer: KSerializer<Data>): KSerializer<DjResponse<Data>> =
        ResponseSerializer(dataSerializer)
}
