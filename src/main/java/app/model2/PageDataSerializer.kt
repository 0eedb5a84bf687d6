/*
 * Reads and writes DP as seven elements: id, uid and parentId, a file entry handled by
 * FileEntrySerializer, then dataSize, currentPage and an optional countPage. Decoding gathers the
 * values plus a bit mask of the elements seen and passes both to the DP constructor. Encoding
 * writes the first six elements always and writes countPage only when needed. The element order in
 * the descriptor, in childSerializers and in the index numbers used in both directions must stay
 * in step.
 */
package app.model2

import app.dto.DP
import app.dto.FileEntrySerializer
import app.dto.FileNode as T
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PageDataSerializer: GeneratedSerializer<DP> {
    /**
     * Only countPage is marked optional, so a format may leave it out and the decoder must accept
     * its absence.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("g.DP") {
            element("id", Int.serializer().descriptor)
            element("uid", String.serializer().descriptor)
            element("parentId", String.serializer().descriptor)
            element("files", FileEntrySerializer.descriptor)
            element("dataSize", Int.serializer().descriptor)
            element("currentPage", Int.serializer().descriptor)
            element("countPage", Int.serializer().descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            FileEntrySerializer,
            Int.serializer(),
            Int.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): DP {
        // bit mask of the elements that were read
        var seen: Int = 0
        var reading: Boolean = false
        val composite = decoder.beginStructure(descriptor)
        var id: Int = 0
        var uid: String? = null
        var parentId: String? = null
        var fileInfo: T? = null
        var dataSize: Int = 0
        var currentPage: Int = 0
        var countPage: Int = 0
        // On the sequential path all seven elements are read in order, countPage included, and the
        // mask becomes 127, the low seven bits.
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            uid = composite.decodeStringElement(descriptor, 1)
            parentId = composite.decodeStringElement(descriptor, 2)
            fileInfo = composite.decodeSerializableElement(descriptor, 3, FileEntrySerializer, null)
            dataSize = composite.decodeIntElement(descriptor, 4)
            currentPage = composite.decodeIntElement(descriptor, 5)
            countPage = composite.decodeIntElement(descriptor, 6)
            seen = 127
        } else {
            reading = true
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                // The inner mapping keeps indexes 0 to 6 as they are, turns -1 (end of structure)
                // into label 7 to stop the loop, and turns anything else into 8, which throws.
                when (when (index) {
                    -1 -> 7
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        5 -> 5
                        6 -> 6
                        else -> 8
                    }) {
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        uid = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        parentId = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // The file entry read so far is given as the previous value, so a repeated
                        // key reaches the decoder with it.
                        fileInfo = composite.decodeSerializableElement(descriptor, 3, FileEntrySerializer, fileInfo)
                        seen = seen or 8
                    }
                    4 -> {
                        dataSize = composite.decodeIntElement(descriptor, 4)
                        seen = seen or 16
                    }
                    5 -> {
                        currentPage = composite.decodeIntElement(descriptor, 5)
                        seen = seen or 32
                    }
                    6 -> {
                        countPage = composite.decodeIntElement(descriptor, 6)
                        seen = seen or 64
                    }
                    7 -> {
                        reading = false
                    }
                    else -> {
                        throw SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // If their keys were absent, uid, parentId and fileInfo are still null here and the
        // integers are still 0. They are passed on with the mask as it stands, and no
        // missing-field check is made in this method.
        return DP(seen, id, uid, parentId, fileInfo, dataSize, currentPage, countPage)
    }

    override fun serialize(
        encoder: Encoder,
        value: DP,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.uid)
        composite.encodeStringElement(descriptor, 2, value.parentId)
        composite.encodeSerializableElement(descriptor, 3, FileEntrySerializer, value.fileInfo)
        composite.encodeIntElement(descriptor, 4, value.dataSize)
        composite.encodeIntElement(descriptor, 5, value.currPage)
        // countPage is skipped when it is 0 and the format does not ask for defaults. For example,
        // countPage = 0 writes nothing, and decoding that output leaves countPage at its starting
        // 0, so the value round-trips. Any non-zero value is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.countPage != 0) {
            composite.encodeIntElement(descriptor, 6, value.countPage)
        }
        composite.endStructure(descriptor)
    }

    /**
     * DP has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
