/*
 * Serializes a DS as a four-element structure, code, data, msg and time, and hands the data
 * element to DataSerializer. serialize writes the elements in index order. deserialize reads them
 * in order when the decoder allows it, or otherwise by whichever index the decoder reports. It
 * sets bit i of a mask for each element it reads and passes that mask with the values to the DS
 * constructor.
 */
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DsSerializer : GeneratedSerializer<DS>
{
    /**
     * The order follows the descriptor indexes. Element 1 uses DataSerializer, so nested data is
     * encoded exactly as a standalone DS.Data would be.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(), DataSerializer, String.serializer(), Long.serializer()
    )
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DS", this, 4).apply {
        addElement("code", false)
        addElement("data", false)
        addElement("msg", false)
        addElement("time", false)
    }
 
    override fun serialize(encoder: Encoder, value: DS) {
        val desc = this.descriptor
        val comp: CompositeEncoder = encoder.beginStructure(desc)
        comp.encodeIntElement(desc, 0, value.code)
        comp.encodeSerializableElement(desc, 1, DataSerializer, value.data)
        comp.encodeStringElement(desc, 2, value.msg)
        // Element 3 is named time in the descriptor, but its value is taken from serTime.
        comp.encodeLongElement(desc, 3, value.serTime)
        comp.endStructure(desc)
    }
 
    override fun deserialize(decoder: Decoder): DS {
        val desc = this.descriptor
        val comp: CompositeDecoder = decoder.beginStructure(desc)
        var code: Int = 0
        var data: DS.Data? = null
        var msg: String? = null
        var serTime: Long = 0
 
        var run: Boolean = true;
        var mask: Int = 0;
        // Sequential mode reads all four elements in order and sets mask to 0xF, the four low
        // bits.
        if (comp.decodeSequentially())
        {
            code = comp.decodeIntElement(desc, 0)
            data = comp.decodeSerializableElement(desc, 1, DataSerializer, data)
            msg = comp.decodeStringElement(desc, 2)
            serTime = comp.decodeLongElement(desc, 3)

            mask = 0xF;
            run = false;
        }
 
        while (run)
        {
 
            // Not necessary for sequential decoding
            when (val i = comp.decodeElementIndex(desc))
            {
                CompositeDecoder.DECODE_DONE ->
                {
                    run = false;
                }
 
                0 ->
                {
                    code = comp.decodeIntElement(desc, i)
                    // 1 shl i gives the bit for this index, for example 1 shl 2 = 4 for msg. These
                    // are the same numbers DataSerializer writes as literals.
                    mask = mask or (1 shl i);
                }
 
                1 ->
                {
                    data = comp.decodeSerializableElement(desc, i, DataSerializer, data)
                    mask = mask or (1 shl i);
                }
 
                2 ->
                {
                    msg = comp.decodeStringElement(desc, i)
                    mask = mask or (1 shl i);
                }
 
                3 ->
                {
                    serTime = comp.decodeLongElement(desc, i)
                    mask = mask or (1 shl i);
                }
 
                else -> throw UnknownFieldException(i)
            }
        }
 
        comp.endStructure(desc)
         // data and msg stay null if their elements never arrived. The mask goes first, with the
         // bits of any missing elements clear.
         return DS(mask, code, data, msg, serTime);
    }
 
}
