/*
 * Encodes and decodes DS.Data.Video as a twelve-element structure, following the same pattern as
 * DataSerializer. Three elements, vDesc, vName and isLiked, are marked optional in the descriptor,
 * and serialize may leave them out; the other nine are always written. deserialize reads in
 * declaration order when the decoder permits it, or else loops over the indexes the decoder
 * reports. It then passes a bitmask of the indexes it read to the DS.Data.Video constructor along
 * with the values.
 */
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VideoSerializer : GeneratedSerializer<DS.Data.Video>
{
    /**
     * Element serializers in descriptor order. Positions 7 and 9 are nullable, matching the
     * nullable reads and writes of vDesc and vName below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        /*  0 */ String.serializer(),
        /*  1 */ String.serializer(),
        /*  2 */ String.serializer(),
        /*  3 */ Int.serializer(),

        /*  4 */ String.serializer(),
        /*  5 */ Int.serializer(),
        /*  6 */ Int.serializer(),
        /*  7 */ String.serializer().nullable,

        /*  8 */ String.serializer(),
        /*  9 */ String.serializer().nullable,
        /* 10 */ String.serializer(),
        /* 11 */ Boolean.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The true flags at 7, 9 and 11 mark those elements as optional, so input may omit them; every
     * other element is flagged non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DS.Data.Video", this, 12)
        .apply {
        addElement("avatarUrl", false);
        addElement("channel", false);
        addElement("coverUrl", false);
        addElement("id", false);

        addElement("likeNum", false);
        addElement("sort", false);
        addElement("source", false);
        addElement("vDesc", true);

        addElement("vId", false);
        addElement("vName", true);
        addElement("videoUrl", false);
        addElement("isLiked", true);
    }

    override fun deserialize(d: Decoder): DS.Data.Video {
        val cd = d.beginStructure(descriptor);

        // mask collects bit i for each element read, and shouldRead drives the index loop. Strings
        // start as null and numbers as zero until they are read.
        var mask = 0;
        var shouldRead = true;

        var avatarUrl: String? = null;
        var channel: String? = null;
        var coverUrl: String? = null;
        var id = 0;

        var likeNum: String? = null;
        var sort = 0;
        var source = 0;
        var vDesc: String? = null;

        var vId: String? = null
        var vName: String? = null;
        var videoUrl: String? = null;
        var isLiked: Boolean = false

        // In sequential mode all twelve elements are read by index, including the optional ones,
        // and mask becomes 0xFFF, the twelve low bits.
        if (cd.decodeSequentially()) {
            avatarUrl = cd.decodeStringElement(descriptor, 0)
            channel = cd.decodeStringElement(descriptor, 1)
            coverUrl = cd.decodeStringElement(descriptor, 2)
            id = cd.decodeIntElement(descriptor, 3)

            likeNum = cd.decodeStringElement(descriptor, 4)
            sort = cd.decodeIntElement(descriptor, 5)
            source = cd.decodeIntElement(descriptor, 6)
            // vDesc goes through the nullable path, so an explicit null in the input is kept as
            // null instead of failing a plain string read.
            vDesc = cd.decodeNullableSerializableElement(
                descriptor, 7,
                String.serializer(),
            ) as String?

            vId = cd.decodeStringElement(descriptor, 8)
            vName = cd.decodeNullableSerializableElement(
                descriptor, 9,
                String.serializer(),
            )as String?
            videoUrl = cd.decodeStringElement(descriptor, 10)
            isLiked = cd.decodeBooleanElement(descriptor, 11)

            shouldRead = false;
            mask = 0xFFF;
        }

        while (shouldRead)
        {
            // Indexes may arrive in any order, and anything outside 0..11 throws
            // UnknownFieldException. A skipped optional element leaves its bit clear; for example,
            // omitting only isLiked gives 0x7FF.
            when (val i = cd.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldRead = false
                }
                0 -> {
                    avatarUrl = cd.decodeStringElement(descriptor, i)
                    mask = mask or 1
                }
                1 -> {
                    channel = cd.decodeStringElement(descriptor, i)
                    mask = mask or 2
                }
                2 -> {
                    coverUrl = cd.decodeStringElement(descriptor, i)
                    mask = mask or 4
                }
                3 -> {
                    id = cd.decodeIntElement(descriptor, i)
                    mask = mask or 8
                }

                4 -> {
                    likeNum = cd.decodeStringElement(descriptor, i)
                    mask = mask or 16
                }
                5 -> {
                    sort = cd.decodeIntElement(descriptor, i)
                    mask = mask or 32
                }
                6 -> {
                    source = cd.decodeIntElement(descriptor, i)
                    mask = mask or 64
                }
                7 -> {
                    // The current vDesc is passed as previousValue, so if the key repeats, the
                    // decoder receives the earlier text.
                    vDesc = cd.decodeNullableSerializableElement(
                        descriptor, i,
                        String.serializer(),
                        vDesc
                    )
                    mask = mask or 128
                }

                8 -> {
                    vId = cd.decodeStringElement(descriptor, i)
                    mask = mask or 256
                }
                9 -> {
                    vName = cd.decodeNullableSerializableElement(
                        descriptor, i,
                        String.serializer(),
                        vName)
                    mask = mask or 512
                }
                10 -> {
                    videoUrl = cd.decodeStringElement(descriptor, i)
                    mask = mask or 1024
                }
                11 -> {
                    isLiked = cd.decodeBooleanElement(descriptor, i)
                    mask = mask or 2048
                }

                else -> throw UnknownFieldException(i)
            }
        }
        cd.endStructure(descriptor)
        // Unread strings are still null here and unread numbers are zero. The mask goes first, so
        // the constructor receives which elements were present.
        return DS.Data.Video(
            mask, avatarUrl, channel, coverUrl, id,
            likeNum, sort, source, vDesc,
            vId, vName, videoUrl, isLiked
        )
    }

    /**
     * Writes the nine non-optional elements unconditionally, and the three optional ones only when
     * their check below passes.
     */
    override fun serialize(e: Encoder, value: DS.Data.Video) {
        val ce = e.beginStructure(descriptor)
        val avatarUrl = value.avatarUrl
        val isLiked = value.isLiked
        // The value written at index 9, named vName, is read from userName, and the value at index
        // 7 is read from description.
        val vName = value.userName
        val vDesc = value.description;

        ce.encodeStringElement(descriptor, /*  0 */0, avatarUrl)
        ce.encodeStringElement(descriptor, /*  1 */1, value.channel)
        ce.encodeStringElement(descriptor, /*  2 */2, value.coverUrl)
        ce.encodeIntElement(descriptor, /*  3 */3, value.id)

        ce.encodeStringElement(descriptor, /*  4 */4, value.likeNum)
        ce.encodeIntElement(descriptor, /*  5 */5, value.sort)
        ce.encodeIntElement(descriptor, /*  6 */6, value.source)

        // A null vDesc is omitted unless the format asks to encode defaults; when written, it goes
        // through the nullable serializer.
        if (ce.shouldEncodeElementDefault(
                descriptor, 7) || vDesc != null
        ) {
            ce.encodeNullableSerializableElement(descriptor, /*  7 */7, String.serializer(), vDesc)
        }
        ce.encodeStringElement(descriptor, /* 08 */8, value.vId)
        if (ce.shouldEncodeElementDefault(
                descriptor, 9) || vName != ""
        ) {
            ce.encodeNullableSerializableElement(descriptor, /* 09 */9, String.serializer(), vName)
        }
        ce.encodeStringElement(descriptor, /* 10 */10, value.videoUrl)
        // isLiked is always written when true; when false, it is written only if the format wants
        // defaults. For example, Json without encodeDefaults drops a false value.
        if (ce.shouldEncodeElementDefault(
                descriptor, 11) || isLiked
        ) {
            ce.encodeBooleanElement(descriptor, /* 11 */11, isLiked)
        }
        ce.endStructure(descriptor)
    }

}
