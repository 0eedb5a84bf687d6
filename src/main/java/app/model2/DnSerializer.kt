/*
 * Serializes DN through the GeneratedSerializer interface: msg and currTime are required strings,
 * code is a required Int, and data is an optional list whose serializer is taken from entry 3 of
 * DN.childSerializers. Both directions address elements by descriptor index, so that entry must be
 * the list serializer used for data. Decoding collects a mask of the elements read and passes it
 * to DN with the values.
 */
package app.model2

import app.dto.DN
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The unchecked-cast suppression covers reading entry 3 of DN.childSerializers as a serializer for
 * List<Any>.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object DnSerializer : GeneratedSerializer<DN> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DN", this, 4).apply {
        addElement("msg", false)
        addElement("code", false)
        addElement("currTime", false)
        addElement("data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 3 is wrapped nullable here because data may be null; the decode and encode calls
        // take the non-null serializer, since the nullable element methods handle null themselves.
        return arrayOf(String.serializer(), Int.serializer(), String.serializer(), (DN.childSerializers[3].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): DN {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = DN.childSerializers
        var msg: String? = null
        var index: Int
        var currTime: String? = null
        var data: List<Any>? = null
        var code: Int = 0
        var reading: Boolean = true
        // bit mask of the elements that were read
        var seen: Int = 0
        // Sequential formats supply all four elements in order, so seen is 15 and data starts from
        // null rather than from a prior value.
        if (composite.decodeSequentially()) {
            msg = composite.decodeStringElement(descriptor, 0)
            code = composite.decodeIntElement(descriptor, 1)
            currTime = composite.decodeStringElement(descriptor, 2)
            data = composite.decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<List<Any>>, null)
            seen = 15
        } else {

            while (reading) {
                // -1 ends the loop and unknown indices throw; e.g. input with code, msg and
                // currTime but no data gives seen = 1 or 2 or 4 = 7, and data stays null.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        msg = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        code = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        currTime = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        data = composite.decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<List<Any>>, data)
                        seen = seen or 8
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }

        }
        composite.endStructure(descriptor)
        // Values that were not read keep their start values (null strings, code 0) and are handed
        // to DN together with the mask.
        return DN(seen, msg, code, currTime, data)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, obj: DN) {
        val desc = descriptor
        val lazySerializers = DN.childSerializers
        val composite = encoder.beginStructure(desc)
        val msg = obj.msg
        val data = obj.data
        composite.encodeStringElement(desc, 0, msg)
        composite.encodeIntElement(desc, 1, obj.code)
        composite.encodeStringElement(desc, 2, obj.currTime)
        // msg, code and currTime are always written; a null data is left out unless the format
        // encodes default values.
        if (composite.shouldEncodeElementDefault(desc, 3) || data != null) {
            composite.encodeNullableSerializableElement(desc, 3, lazySerializers[3].value as SerializationStrategy<List<Any>>, data)
        }
        composite.endStructure(desc)
    }
}
