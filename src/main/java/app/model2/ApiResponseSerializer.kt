/*
 * Converts ApiResponse to and from any kotlinx.serialization format through the
 * GeneratedSerializer interface. The descriptor fixes three elements by index (code, msg, data),
 * and deserialize and serialize address elements by those same indices, so the descriptor,
 * childSerializers and both methods must change together. Decoding records which elements arrived
 * in a bit mask and hands that mask to ApiResponse along with the values.
 */
package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ApiResponseSerializer : GeneratedSerializer<ApiResponse> {
    /**
     * Element indices follow addElement order; the second argument marks an element optional, so
     * only data may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.FD", this, 3).apply {
        addElement("code", false)
        addElement("msg", false)
        addElement("data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor is built with this serializer and takes its element descriptors from this
        // array, so entry i must match element i.
        return arrayOf(Int.serializer(), String.serializer(), Double.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ApiResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var code: Int = 0
        var msg: String? = null
        var data: Double? = null
        var index: Int
        var reading: Boolean = true
        // bit mask of the elements that were read
        var seen: Int = 0
        // A format that returns true promises every element in index order, so all three are read
        // directly and the mask becomes 0b111.
        if (composite.decodeSequentially()) {
            code = composite.decodeIntElement(descriptor, 0)
            msg = composite.decodeStringElement(descriptor, 1)
            data = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), null)
            seen = 7
        } else {

            while (reading) {
                // -1 means no more elements; keys may come in any order, e.g. msg then code gives
                // seen = 2 or 1 = 3, leaving bit 4 clear for the absent data.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        code = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        msg = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // Passing the value read so far lets the decoder update it if the key
                        // appears again.
                        data = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), data)
                        seen = seen or 4
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }

        }
        composite.endStructure(descriptor)
        return ApiResponse(seen, code, msg, data)
    }

    override fun serialize(encoder: Encoder, obj: ApiResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val code = obj.code
        val data = obj.data
        composite.encodeIntElement(desc, 0, code)
        composite.encodeStringElement(desc, 1, obj.msg)
        // code and msg are always written; data is skipped when it is null unless the format is
        // set to encode default values.
        if (composite.shouldEncodeElementDefault(desc, 2) || data != null) {
            composite.encodeNullableSerializableElement(desc, 2, Double.serializer(), data)
        }
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // ApiResponse takes no type parameters, so there are no serializers to supply.
        return emptyArray()
    }
}
