/*
 * Converts EventBonus to and from three elements under the serial name g.EB: type as an Int,
 * amount as a Double and requires as an Int. Only type is optional; it is left out on write when
 * it is 0, unless the format asks for defaults. amount and requires are always written.
 */
package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RequirementSerializer : GeneratedSerializer<EventBonus> {

    override val descriptor: SerialDescriptor
                get() = _desc

    private val _desc =
        PluginGeneratedSerialDescriptor(
            "g.EB",
            this,
            3
        ).apply {
            addElement("type", true)
            addElement("amount", false)
            addElement("requires", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            IntSerializer,
            DoubleSerializer,
            IntSerializer
        )

    override fun deserialize(decoder: Decoder): EventBonus {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // These starting values fill in for absent elements, so a missing type reads as 0, the
        // same value serialize leaves out.
        var flag0 = 0
        var flag1 = 0.0
        var flag2 = 0

        if (input.decodeSequentially()) {
            flag0 = input.decodeIntElement(desc, 0)
            flag1 = input.decodeDoubleElement(desc, 1)
            flag2 = input.decodeIntElement(desc, 2)
        } else {
            var active = true
            while (active) {
                // Indices above 2 raise UnknownFieldException.
                when (val idx = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> active = false

                    0 -> flag0 = input.decodeIntElement(desc, 0)
                    1 -> flag1 = input.decodeDoubleElement(desc, 1)
                    2 -> flag2 = input.decodeIntElement(desc, 2)

                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        input.endStructure(desc)

        // The constructor receives type, then requires, then amount, which is elements 0, 2, 1
        // rather than descriptor order. This call must follow EventBonus's parameter order if
        // either changes.
        return EventBonus(
            flag0,
            flag2,
            flag1
        )
    }

    override fun serialize(encoder: Encoder, value: EventBonus) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        val type = value.type
        // Example: with defaults off, a type of 0 writes only amount and requires, while a type of
        // 3 writes all three elements.
        if (
            output.shouldEncodeElementDefault(desc, 0)
            || type != 0
        ) {
            output.encodeIntElement(desc, 0, type)
        }

        output.encodeDoubleElement(desc, 1, value.amount)
        output.encodeIntElement(desc, 2, value.requires)

        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
