/*
 * Converts DN.Data to and from kotlinx.serialization formats by hand, as a fourteen-element
 * structure whose indices 0 to 13 fix both the field order and the bit each field sets in a
 * presence mask. The descriptor names the elements, childSerializers gives each index its element
 * serializer, and deserialize and serialize walk the same indices through a composite decoder or
 * encoder. Decoding either reads all elements in order when the format allows it, or loops over
 * whatever indices the format reports, then hands the mask and the fourteen values to the DN.Data
 * constructor.
 */
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.DoubleSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object DnDataSerializer : GeneratedSerializer<DN.Data> {

    /**
     * Element order here is the wire contract: index n in serialize, deserialize and
     * childSerializers must name the same field, and every element is added as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DN.Data", this, 14).apply {
        addElement("baseId", false)
        addElement("id", false)
        addElement("isSent", false)
        addElement("pkgName", false)
        addElement("channel", false)
        addElement("devId", false)
        addElement("userName", false)
        addElement("pageView", false)
        addElement("devLang", false)
        addElement("insTime", false)
        addElement("pageRev", false)
        addElement("giftNum", false)
        addElement("giftType", false)
        addElement("giftId", false)
    }

    /**
     * Types line up with descriptor indices: Int at 0, 1, 2 and 7, Double at 10 and 11, String
     * everywhere else.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            IntSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            DoubleSerializer,
            DoubleSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    /**
     * DN.Data has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): DN.Data {
        val descriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        // When the format promises elements in declaration order, all fourteen are read without
        // asking for indices.
        val decodeSequentially = c.decodeSequentially()
        // 已读取字段的位掩码
        var mask = 0
        // The defaults below stay in place for any element the input omits, and such an element
        // also leaves its mask bit clear.
        var baseId = 0
        var recordId = 0
        var isSent = 0
        var pkgName = ""
        var channel = ""
        var devId = ""
        var userName = ""
        var pageView = 0
        var devLang = ""
        var insTime = ""
        var pageRev: Double = 0.0
        var giftNum: Double = 0.0
        var giftType = ""
        var giftId = ""
        if (decodeSequentially) {
            baseId = c.decodeIntElement(descriptor, 0)
            recordId = c.decodeIntElement(descriptor, 1)
            isSent = c.decodeIntElement(descriptor, 2)
            pkgName = c.decodeStringElement(descriptor, 3)
            channel = c.decodeStringElement(descriptor, 4)
            devId = c.decodeStringElement(descriptor, 5)
            userName = c.decodeStringElement(descriptor, 6)
            pageView = c.decodeIntElement(descriptor, 7)
            devLang = c.decodeStringElement(descriptor, 8)
            insTime = c.decodeStringElement(descriptor, 9)
            pageRev = c.decodeDoubleElement(descriptor, 10)
            giftNum = c.decodeDoubleElement(descriptor, 11)
            giftType = c.decodeStringElement(descriptor, 12)
            giftId = c.decodeStringElement(descriptor, 13)
            // All fourteen bits set: 2^14 - 1 = 16383 = 0x3FFF, marking every element as present.
            mask = 16383

        } else
            while (true) {
                // Index n sets bit 1 shl n, so reading only baseId and giftId yields mask 0x1 or
                // 0x2000 = 0x2001. A repeated index overwrites the earlier value and leaves the
                // mask unchanged, and an index outside 0..13 aborts with UnknownFieldException.
                when (val i = c.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        baseId = c.decodeIntElement(descriptor, 0)
                        mask = mask or 0x1
                    }
                    1 -> {
                        recordId = c.decodeIntElement(descriptor, 1)
                        mask = mask or 0x2
                    }
                    2 -> {
                        isSent = c.decodeIntElement(descriptor, 2)
                        mask = mask or 0x4
                    }
                    3 -> {
                        pkgName = c.decodeStringElement(descriptor, 3)
                        mask = mask or 0x8
                    }
                    4 -> {
                        channel = c.decodeStringElement(descriptor, 4)
                        mask = mask or 0x10
                    }
                    5 -> {
                        devId = c.decodeStringElement(descriptor, 5)
                        mask = mask or 0x20
                    }
                    6 -> {
                        userName = c.decodeStringElement(descriptor, 6)
                        mask = mask or 0x40
                    }
                    7 -> {
                        pageView = c.decodeIntElement(descriptor, 7)
                        mask = mask or 0x80
                    }
                    8 -> {
                        devLang = c.decodeStringElement(descriptor, 8)
                        mask = mask or 0x100
                    }
                    9 -> {
                        insTime = c.decodeStringElement(descriptor, 9)
                        mask = mask or 0x200
                    }
                    10 -> {
                        pageRev = c.decodeDoubleElement(descriptor, 10)
                        mask = mask or 0x400
                    }
                    11 -> {
                        giftNum = c.decodeDoubleElement(descriptor, 11)
                        mask = mask or 0x800
                    }
                    12 -> {
                        giftType = c.decodeStringElement(descriptor, 12)
                        mask = mask or 0x1000
                    }
                    13 -> {
                        giftId = c.decodeStringElement(descriptor, 13)
                        mask = mask or 0x2000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

        // Closing the structure must follow the last element read, before the object is built.
        c.endStructure(descriptor)

        // The mask goes first, ahead of the fields in descriptor order; recordId fills the slot
        // that serialize reads back as value.id.
        return DN.Data(
            mask,
            baseId,
            recordId,
            isSent,
            pkgName,
            channel,
            devId,
            userName,
            pageView,
            devLang,
            insTime,
            pageRev,
            giftNum,
            giftType,
            giftId,
        )
    }

    /**
     * Writes every element unconditionally, in index order 0 to 13, so the output always carries
     * all fourteen fields.
     */
    override fun serialize(encoder: Encoder, value: DN.Data) {
        val descriptor = descriptor
        val c = encoder.beginStructure(descriptor)
        c.encodeIntElement(descriptor, 0, value.baseId)
        c.encodeIntElement(descriptor, 1, value.id)
        c.encodeIntElement(descriptor, 2, value.isSent)
        c.encodeStringElement(descriptor, 3, value.pkgName)
        c.encodeStringElement(descriptor, 4, value.channel)
        c.encodeStringElement(descriptor, 5, value.devId)
        c.encodeStringElement(descriptor, 6, value.userName)
        c.encodeIntElement(descriptor, 7, value.pageView)
        c.encodeStringElement(descriptor, 8, value.devLang)
        c.encodeStringElement(descriptor, 9, value.insTime)
        c.encodeDoubleElement(descriptor, 10, value.pageRev)
        c.encodeDoubleElement(descriptor, 11, value.giftNum)
        c.encodeStringElement(descriptor, 12, value.giftType)
        c.encodeStringElement(descriptor, 13, value.giftId)

        // Ends the structure opened above; nothing may be written to c after this call.
        c.endStructure(descriptor)
    }
}
