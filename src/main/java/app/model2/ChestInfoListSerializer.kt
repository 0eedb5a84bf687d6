/*
 * Serializes ChestInfoList as a structure with one required element, the chest list, which is
 * handled by the lazily built ListSerializer in the ChestInfoList companion. Decoding reads the
 * element either sequentially or by index and records it in a one-bit mask. If the element never
 * arrived, it raises a missing-field error after endStructure. Encoding always writes the list.
 */
package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ChestInfoListSerializer : GeneratedSerializer<ChestInfoList> {
    override val descriptor: SerialDescriptor
    
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("g.DH", this, 1)
        // false marks chestInfoList as required, which is why deserialize checks bit 0 and
        // serialize writes the list unconditionally.
        pluginGeneratedSerialDescriptor.addElement("chestInfoList", false)
        descriptor = pluginGeneratedSerialDescriptor
    }
    
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ChestInfoList.chestInfoSerializers[0].value)
    
    override fun deserialize(decoder: Decoder): ChestInfoList {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val chestInfoSerializers = ChestInfoList.chestInfoSerializers
        // bit 0 is set once chestInfoList has been read
        var seen = 0
        var list: List<ChestData>? = null
        if (compositeDecoder.decodeSequentially()) {
            list = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                chestInfoSerializers[0].value,
                null
            )
            seen = 1
        } else {
            var reading = true
            while (reading) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                if (elementIndex == -1) {
                    reading = false
                } else {
                    // Only index 0 exists, so any other index from the decoder is rejected.
                    if (elementIndex != 0) {
                        throw UnknownFieldException(elementIndex)
                    }
                    // Passing the earlier list lets a repeated key merge into it rather than
                    // replace it with a fresh value.
                    list = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        chestInfoSerializers[0].value,
                        list
                    )
                    seen = 1
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Input with no chestInfoList, such as an empty object, ends here with a missing-field
        // error. The list!! below is reached only after the list was read.
        if ((seen and 1) == 0) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return ChestInfoList(
            chestInfoList = list!!
        )
    }
    
    override fun serialize(encoder: Encoder, value: ChestInfoList) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(
            descriptor,
            0,
            ChestInfoList.chestInfoSerializers[0].value,
            value.chestInfoList
        )
        beginStructure.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
