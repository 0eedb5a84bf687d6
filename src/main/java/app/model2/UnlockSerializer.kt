/*
 * Converts DollarBonus to and from a structure of three elements with kotlinx.serialization.
 * serialize writes the elements in index order. deserialize accepts them either in one sequential
 * pass or by index in any order, and tracks which ones arrived in a bit mask. The descriptor and
 * childSerializers must list the same three elements in the same order, because indexes 0 to 2 tie
 * each element to its encode and decode call.
 */
package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer of the daily unlock cards (DollarBonus): dayIn, isFinish and unlockTime, all required.
 * The fixed dollar amount is not a field, so it is neither written nor read.
 */
@OptIn(InternalSerializationApi::class)
object UnlockSerializer : GeneratedSerializer<DollarBonus> {
    /**
     * The 3 is the element count. The false on each element marks it as not optional, which is why
     * decoding insists on all three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DK", this, 3).apply {
        addElement("dayIn", false)
        addElement("isFinish", false)
        addElement("unlockTime", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Boolean.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): DollarBonus {
        val composite = decoder.beginStructure(descriptor)
        var dayIn = 0
        var isFinish = false
        var unlockTime = 0L
        // bit mask of the elements that were read
        var seen = 0
        // Formats that give the elements in declaration order skip the index lookup. All three are
        // read, so every bit is set at once (1 or 2 or 4 = 7).
        if (composite.decodeSequentially()) {
            dayIn = composite.decodeIntElement(descriptor, 0)
            isFinish = composite.decodeBooleanElement(descriptor, 1)
            unlockTime = composite.decodeLongElement(descriptor, 2)
            seen = 7
        } else while (true) {
            // A -1 ends the structure, and any index beyond 2 is rejected. When an element comes
            // twice, the later value wins and its bit simply stays set.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> { dayIn = composite.decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { isFinish = composite.decodeBooleanElement(descriptor, 1); seen = seen or 2 }
                2 -> { unlockTime = composite.decodeLongElement(descriptor, 2); seen = seen or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the check, so a missing element is reported only after
        // the whole input has been consumed.
        composite.endStructure(descriptor)
        // For example, input with only dayIn and unlockTime gives seen = 1 or 4 = 5, which is not
        // 7, so decoding fails and isFinish is reported as missing.
        if (seen != 7) kotlinx.serialization.internal.throwMissingFieldException(seen, 7, descriptor)
        return DollarBonus(dayIn, isFinish, unlockTime)
    }

    /**
     * The fixed order 0, 1, 2 matches the order the sequential decoding path expects.
     */
    override fun serialize(encoder: Encoder, obj: DollarBonus) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, obj.dayIn)
        composite.encodeBooleanElement(descriptor, 1, obj.isFinish)
        composite.encodeLongElement(descriptor, 2, obj.unlockTime)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
