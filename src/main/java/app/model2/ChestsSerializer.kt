/*
 * Reads and writes ChestData as four Int elements (chestsStep, chestsCoins, unlockTime,
 * chestsState) through the GeneratedSerializer interface. Element indices come from the
 * descriptor's addElement order and are used directly in deserialize and serialize, so reordering
 * or adding an element means changing all of them together. Decoding tracks which elements arrived
 * in a bit mask that is passed on to ChestData together with the values.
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

@OptIn(InternalSerializationApi::class)
object ChestsSerializer : GeneratedSerializer<ChestData> {
    /**
     * Indices run from 0 for chestsStep to 3 for chestsState; each element is marked non-optional,
     * so the descriptor reports that none may be left out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.BN", this, 4).apply {
        addElement("chestsStep", false)
        addElement("chestsCoins", false)
        addElement("unlockTime", false)
        addElement("chestsState", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One Int serializer per element index; the descriptor derives its element descriptors
        // from this array, so its order must match addElement order.
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): ChestData {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        var chestsStep: Int = 0
        var chestsCoins: Int = 0
        var unlockTime: Int = 0
        var chestsState: Int = 0
        var reading: Boolean = true
        // bit mask of the elements that were read
        var seen: Int = 0
        // Sequential decoding delivers every element in index order, so the mask is 15, with bits
        // 0 through 3 all set.
        if (composite.decodeSequentially()) {
            chestsStep = composite.decodeIntElement(descriptor, 0)
            chestsCoins = composite.decodeIntElement(descriptor, 1)
            unlockTime = composite.decodeIntElement(descriptor, 2)
            chestsState = composite.decodeIntElement(descriptor, 3)
            seen = 15
        } else {

            while (reading) {
                // Returns -1 when the structure ends, and an index outside 0..3 throws
                // UnknownFieldException; e.g. input holding only chestsCoins and chestsState gives
                // seen = 2 or 8 = 10.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        chestsStep = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        chestsCoins = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        unlockTime = composite.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        chestsState = composite.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }

        }
        // Called only after the loop has finished, so the decoder can complete the object before
        // ChestData is built.
        composite.endStructure(descriptor)
        return ChestData(seen, chestsStep, chestsCoins, unlockTime, chestsState)
    }

    override fun serialize(encoder: Encoder, obj: ChestData) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Elements are written in index order with no default check, so all four always appear in
        // the output.
        composite.encodeIntElement(desc, 0, obj.chestsStep)
        composite.encodeIntElement(desc, 1, obj.chestsCoins)
        composite.encodeIntElement(desc, 2, obj.unlockTime)
        composite.encodeIntElement(desc, 3, obj.chestsState)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // ChestData takes no type parameters.
        return emptyArray()
    }
}
