// Built on the serialization plugin's internal helpers, like a generated serializer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(
    kotlinx.serialization.InternalSerializationApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class
)

package app.model2

import app.dto.DY
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes DY as eight elements, of which only the last, countPage, is marked optional.
 * Elements 5 to 7 may also hold null.
 */
object VideoPageSerializer : GeneratedSerializer<DY> {
    /**
     * This order sets indices 0 to 7. They match bits 0x01 through 0x80 in deserialize and the
     * slots used from DY.typeSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DY", this, 8).apply {
        addElement("id", false)
        addElement("uid", false)
        addElement("dataSize", false)
        addElement("currentPage", false)
        addElement("files", false)
        addElement("top100ViewCountVideos", false)
        addElement("recentVideo", false)
        addElement("countPage", true)
    }

    /**
     * Slots 5 and 6 wrap the looked-up list serializers in nullable, and countPage uses a nullable
     * IntSerializer, matching the nullable reads and writes below. Slot 4 stays non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = DY.typeSerializers
        return arrayOf<KSerializer<*>>(
            IntSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer,
            serializers[4].value as KSerializer<*>,
            (serializers[5].value as KSerializer<Any>).nullable,
            (serializers[6].value as KSerializer<Any>).nullable,
            IntSerializer.nullable
        )
    }

    /**
     * Sequential mode reads every element and sets all eight bits (255). Otherwise each index read
     * ORs in its bit, so input without countPage ends with 0x7F and leaves pagesCount null. Locals
     * start at 0 or null for anything absent. An index outside 0 to 7 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): DY {
        val cd = decoder.beginStructure(descriptor)
        val composites = DY.typeSerializers
        var id = 0
        var uid: String? = null
        var dataSize = 0
        var currentPage = 0
        var fileInfos: List<*>? = null
        var recently100: List<*>? = null
        var recentVideos: List<*>? = null
        var pagesCount: Int? = null
        var bitMask = 0
        if (cd.decodeSequentially()) {
            id = cd.decodeIntElement(descriptor, 0)
            uid = cd.decodeStringElement(descriptor, 1)
            dataSize = cd.decodeIntElement(descriptor, 2)
            currentPage = cd.decodeIntElement(descriptor, 3)
            // fileInfos is read as a non-null list, while elements 5 to 7 go through the nullable
            // read so an explicit null is accepted.
            fileInfos = cd.decodeSerializableElement(descriptor, 4, composites[4].value as DeserializationStrategy<List<*>>)
            recently100 = cd.decodeNullableSerializableElement(descriptor, 5, composites[5].value as DeserializationStrategy<List<*>?>)
            recentVideos = cd.decodeNullableSerializableElement(descriptor, 6, composites[6].value as DeserializationStrategy<List<*>?>)
            pagesCount = cd.decodeNullableSerializableElement(descriptor, 7, IntSerializer) as Int?
            bitMask = 255
        } else {
            var decode = true
            while (decode) {
                when (val index = cd.decodeElementIndex(descriptor)) {
                    -1 -> decode = false
                    0 -> {
                        id = cd.decodeIntElement(descriptor, 0)
                        bitMask = bitMask or 0x01
                    }

                    1 -> {
                        uid = cd.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 0x02
                    }

                    2 -> {
                        dataSize = cd.decodeIntElement(descriptor, 2)
                        bitMask = bitMask or 0x04
                    }

                    3 -> {
                        currentPage = cd.decodeIntElement(descriptor, 3)
                        bitMask = bitMask or 0x08
                    }

                    4 -> {
                        // Each list read hands the list read so far back to the decoder as its
                        // previous value, so a repeated key does not start from nothing.
                        fileInfos = cd.decodeSerializableElement(descriptor, 4, composites[4].value as DeserializationStrategy<List<*>>, fileInfos)
                        bitMask = bitMask or 0x10
                    }

                    5 -> {
                        recently100 = cd.decodeNullableSerializableElement(descriptor, 5, composites[5].value as DeserializationStrategy<List<*>?>, recently100)
                        bitMask = bitMask or 0x20
                    }

                    6 -> {
                        recentVideos = cd.decodeNullableSerializableElement(descriptor, 6, composites[6].value as DeserializationStrategy<List<*>?>, recentVideos)
                        bitMask = bitMask or 0x40
                    }

                    7 -> {
                        pagesCount = cd.decodeNullableSerializableElement(descriptor, 7, IntSerializer, pagesCount) as Int?
                        bitMask = bitMask or 0x80
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the object before building the result. Absent elements reach the constructor as 0
        // or null.
        cd.endStructure(descriptor)
        // After the mask, arguments follow descriptor order, unlike the TypedIdList call in
        // IdNameTypeSerializer.
        return DY(
            bitMask,
            id,
            uid,
            dataSize,
            currentPage,
            fileInfos,
            recently100,
            recentVideos,
            pagesCount
        )
    }

    /**
     * Elements 0 to 6 are always written. Only countPage is checked against a default.
     */
    override fun serialize(encoder: Encoder, value: DY) {
        val output = encoder.beginStructure(descriptor)
        val composites = DY.typeSerializers
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.uid)
        output.encodeIntElement(descriptor, 2, value.dataSize)
        // Property names differ from element names from here on: currPage goes under currentPage,
        // hotMedias under top100ViewCountVideos and recentMedias under recentVideo.
        output.encodeIntElement(descriptor, 3, value.currPage)
        output.encodeSerializableElement(
            descriptor,
            4,
            composites[4].value as SerializationStrategy<List<*>>,
            value.fileInfos
        )
        // A null hotMedias is written as an explicit null through the nullable element call rather
        // than being left out.
        output.encodeNullableSerializableElement(
            descriptor,
            5,
            composites[5].value as SerializationStrategy<List<*>>,
            value.hotMedias
        )
        // Same nullable handling as element 5, using the serializer in slot 6.
        output.encodeNullableSerializableElement(
            descriptor,
            6,
            composites[6].value as SerializationStrategy<List<*>>,
            value.recentMedias
        )
        // countPage is skipped only when it is exactly 0 and the format does not ask for defaults.
        // Both null and 3 are written, null as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.countPage == null || value.countPage != 0) {
            output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.countPage)
        }
        output.endStructure(descriptor)
    }
}
