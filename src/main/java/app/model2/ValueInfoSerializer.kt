/*
 * Reads and writes ValueInfo as "am", "ta" and an optional "da" list, taking the list serializer
 * from ValueInfo.serializers. Decoding collects the three values with a bit mask and leaves the
 * missing-field check and the empty-list default to ValueInfo's four-argument constructor.
 * Encoding leaves out an empty list unless the format asks for defaults.
 */
package app.model2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ValueInfoSerializer : GeneratedSerializer<ValueInfo> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("g.ValueInfo") {
            element("am", Int.serializer().descriptor)
            element("ta", Int.serializer().descriptor)
            // Marking "da" optional allows it to be absent in input and skipped on output.
            element("da", ValueInfo.serializers[2]!!.value.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ValueInfo.serializers
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            serializers[2]!!.value
        )
    }

    override fun deserialize(decoder: Decoder): ValueInfo {
        // bit mask of the elements that were read
        var seen = 0
        var reading = false
        val composite = decoder.beginStructure(descriptor)
        val serializers = ValueInfo.serializers
        var amount = 0
        var target = 0
        var data: List<Any>? = null
        if (composite.decodeSequentially()) {
            amount = composite.decodeIntElement(descriptor, 0)
            target = composite.decodeIntElement(descriptor, 1)
            data = composite.decodeSerializableElement(descriptor, 2, serializers[2]!!.value as DeserializationStrategy<List<Any>>,
                null
            )
            // 7 sets bits 1, 2 and 4, so the constructor treats all three elements as present.
            seen = 7
        } else {
            reading = true
            while (reading) {
                // Unlike the other serializers here, raw indexes map straight to cases, with -1
                // ending the loop.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    0 -> {
                        amount = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        target = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The list read so far goes in as the previous value for a repeated key.
                        data = composite.decodeSerializableElement(descriptor, 2, serializers[2]!!.value as DeserializationStrategy<List<Any>>,
                            data
                        )
                        seen = seen or 4
                    }
                    else -> {
                        throw SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // The argument order differs from the primary constructor: data comes first, then the
        // mask. For example, input with only "am" and "ta" gives seen = 3, which passes the
        // required-field check and yields an empty list. Input with only "am" and "da" gives seen
        // = 5, and 5 and 3 = 1, so a missing-field exception is thrown.
        return ValueInfo(data, seen, amount, target)
    }

    override fun serialize(
        encoder: Encoder,
        value: ValueInfo,
    ) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = ValueInfo.serializers
        composite.encodeIntElement(descriptor, 0, value.amount)
        composite.encodeIntElement(descriptor, 1, value.target)
        // An empty list equals a new ArrayList under list equality, so empty data is skipped
        // unless defaults are encoded. Reading that output back rebuilds an empty list.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.data != ArrayList<Any>()) {
            composite.encodeSerializableElement(descriptor, 2, serializers[2]!!.value as SerializationStrategy<List<Any>>, value.data)
        }
        composite.endStructure(descriptor)
    }

    /**
     * ValueInfo has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
