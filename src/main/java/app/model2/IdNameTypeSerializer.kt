// Built on the serialization plugin's internal helpers, like a generated serializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes TypedIdList as three elements: a string list under ids, then the name and type
 * strings.
 */
object IdNameTypeSerializer : GeneratedSerializer<TypedIdList> {
    /**
     * Each element is marked non-optional. Indices 0 to 2 follow this order and match mask bits
     * 0x1, 0x2 and 0x4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DE", this, 3).apply {
        addElement("ids", false)
        addElement("name", false)
        addElement("type", false)
    }

    /**
     * Only the ids list needs a looked-up serializer, which is forced from slot 0 of
     * TypedIdList.typeSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TypedIdList.typeSerializers
        return arrayOf<KSerializer<*>>(serializers[0].value as KSerializer<*>, StringSerializer, StringSerializer)
    }

    /**
     * If all three elements are found, the mask is 0x7. Input with only name and type gives 0x2 or
     * 0x4 = 0x6 and leaves ids null. A repeated key overwrites a string, while the list read so
     * far is handed back to the decoder. An index outside 0 to 2 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): TypedIdList {
        val cd = decoder.beginStructure(descriptor)
        val kSerializers = TypedIdList.typeSerializers
        var ids: List<String>? = null
        var name: String? = null
        var type: String? = null
        var fieldMask = 0

        if (cd.decodeSequentially()) {
            ids = cd.decodeSerializableElement(descriptor, 0, kSerializers[0].value as DeserializationStrategy<List<String>>)
            name = cd.decodeStringElement(descriptor, 1)
            type = cd.decodeStringElement(descriptor, 2)
            fieldMask = 0x7
        } else {
            loop@ while (true) {
                when (val index = cd.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        ids = cd.decodeSerializableElement(descriptor, 0, kSerializers[0].value as DeserializationStrategy<List<String>>, ids)
                        fieldMask = fieldMask or 0x1
                    }

                    1 -> {
                        name = cd.decodeStringElement(descriptor, 1)
                        fieldMask = fieldMask or 0x2
                    }

                    2 -> {
                        type = cd.decodeStringElement(descriptor, 2)
                        fieldMask = fieldMask or 0x4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        cd.endStructure(descriptor)
        // Arguments go in the order mask, name, ids, type, not in the descriptor order of ids,
        // name, type.
        return TypedIdList(fieldMask, name, ids, type)
    }

    /**
     * Writes all three elements every time, in descriptor order, with no default check.
     */
    override fun serialize(encoder: Encoder, value: TypedIdList) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, TypedIdList.typeSerializers[0].value as SerializationStrategy<List<String>>, value.ids)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.type)
        output.endStructure(descriptor)
    }
}
