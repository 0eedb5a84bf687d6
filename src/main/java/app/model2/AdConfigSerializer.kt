/*
 * Reads and writes AdConfig as a structure of two integers, cache_time and click_limit, followed
 * by six ad lists whose serializers come from AdConfig.serializers at indexes 2 to 7. The
 * descriptor, childSerializers, the decoder and the encoder all use the same element order, so
 * element index n means the same field everywhere. Decoding fills local variables and a bit mask
 * of the elements seen, then passes both to the AdConfig constructor. Encoding writes every
 * element in index order.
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
object AdConfigSerializer: GeneratedSerializer<AdConfig> {
    /**
     * Element order here fixes the indexes 0 to 7 used by decodeElementIndex and the encode calls
     * below; reordering these lines without changing those indexes would send values into the
     * wrong fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("g.DD") {
            element("cache_time", Int.serializer().descriptor)
            element("click_limit", Int.serializer().descriptor)
            // The list descriptors come from the lazy entries of AdConfig.serializers, so building
            // this descriptor forces those entries, and a null entry at any of indexes 2 to 7
            // makes the !! throw.
            element("insert", AdConfig.serializers[2]!!.value.descriptor)
            element("native", AdConfig.serializers[3]!!.value.descriptor)
            element("open", AdConfig.serializers[4]!!.value.descriptor)
            element("r_insert", AdConfig.serializers[5]!!.value.descriptor)
            element("reward", AdConfig.serializers[6]!!.value.descriptor)
            element("banner", AdConfig.serializers[7]!!.value.descriptor)
        }

    /**
     * Returns one serializer per element in descriptor order; the first two slots use
     * Int.serializer() directly, and only indexes 2 to 7 of AdConfig.serializers are read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AdConfig.serializers
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            serializers[2]!!.value,
            serializers[3]!!.value,
            serializers[4]!!.value,
            serializers[5]!!.value,
            serializers[6]!!.value,
            serializers[7]!!.value
        )
    }

    override fun deserialize(decoder: Decoder): AdConfig {
        // bit mask of the elements that were read
        var seen = 0
        var reading: Boolean = false
        val composite = decoder.beginStructure(descriptor)
        val serializers = AdConfig.serializers
        var cacheTime = 0
        var clickLimit = 0
        var insertAds: List<Any>? = null
        var nativeAds: List<Any>? = null
        var openAds: List<Any>? = null
        var rInsertAds: List<Any>? = null
        var rewardAds: List<Any>? = null
        var bannerAds: List<Any>? = null
        // When the decoder declares sequential order, all eight elements are read by index without
        // asking for keys, so no element can be missing on this path.
        if (composite.decodeSequentially()) {
            cacheTime = composite.decodeIntElement(descriptor, 0)
            clickLimit = composite.decodeIntElement(descriptor, 1)
            insertAds = composite.decodeSerializableElement(descriptor, 2, serializers[2]!!.value as DeserializationStrategy<List<Any>>, null)
            nativeAds = composite.decodeSerializableElement(descriptor, 3, serializers[3]!!.value as DeserializationStrategy<List<Any>>, null)
            openAds = composite.decodeSerializableElement(descriptor, 4, serializers[4]!!.value as DeserializationStrategy<List<Any>>, null)
            rInsertAds = composite.decodeSerializableElement(descriptor, 5, serializers[5]!!.value as DeserializationStrategy<List<Any>>, null)
            rewardAds = composite.decodeSerializableElement(descriptor, 6, serializers[6]!!.value as DeserializationStrategy<List<Any>>, null)
            bannerAds = composite.decodeSerializableElement(descriptor, 7, serializers[7]!!.value as DeserializationStrategy<List<Any>>, null)
            // 255 sets the low eight bits, one per element, marking every field as read.
            seen = 255
        } else {
            reading = true
            while (reading) {
                val index: Int = composite.decodeElementIndex(descriptor)
                // The inner when renumbers the raw index into a case label: -1 becomes 5, which
                // ends the loop, and indexes 5, 6 and 7 shift up to labels 6, 7 and 8. For
                // example, raw index 6 (reward) lands on label 7, which still decodes element 6
                // and sets bit 64. Any other index becomes 9 and throws.
                when (when (index) {
                    -1 -> 5
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        4 -> 4
                        5 -> 6
                        6 -> 7
                        7 -> 8
                        else -> 9
                    }) {
                    0 -> {
                        cacheTime = composite.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        clickLimit = composite.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The insertAds value read so far is passed as the previous value, so if
                        // the key occurs twice the decoder receives what was already read.
                        insertAds = composite.decodeSerializableElement(descriptor, 2, serializers[2]!!.value as DeserializationStrategy<List<Any>>, insertAds)
                        seen = seen or 4
                    }
                    3 -> {
                        nativeAds = composite.decodeSerializableElement(descriptor, 3, serializers[3]!!.value as DeserializationStrategy<List<Any>>, nativeAds)
                        seen = seen or 8
                    }
                    4 -> {
                        openAds = composite.decodeSerializableElement(descriptor, 4, serializers[4]!!.value as DeserializationStrategy<List<Any>>, openAds)
                        seen = seen or 16
                    }
                    // Label 5 is reached only from raw index -1, the end of the structure, not
                    // from element 5.
                    5 -> {
                        reading = false
                    }
                    6 -> {
                        // Label 6 handles element 5, r_insert, and sets bit 32.
                        rInsertAds = composite.decodeSerializableElement(descriptor, 5, serializers[5]!!.value as DeserializationStrategy<List<Any>>, rInsertAds)
                        seen = seen or 32
                    }
                    7 -> {
                        rewardAds = composite.decodeSerializableElement(descriptor, 6, serializers[6]!!.value as DeserializationStrategy<List<Any>>, rewardAds)
                        seen = seen or 64
                    }
                    8 -> {
                        bannerAds = composite.decodeSerializableElement(descriptor, 7, serializers[7]!!.value as DeserializationStrategy<List<Any>>, bannerAds)
                        seen = seen or 128
                    }
                    else -> {
                        // Any index outside -1 to 7 stops decoding here, before endStructure is
                        // called.
                        throw SerializationException("An unknown field for index $index")
                    }
                }
            }
        }
        composite.endStructure(descriptor)
        // Fields never read keep their starting values, 0 for the integers and null for the lists,
        // and are passed together with the mask.
        return AdConfig(seen, cacheTime, clickLimit, insertAds, nativeAds, openAds, rInsertAds, rewardAds, bannerAds)
    }

    override fun serialize(
        encoder: Encoder,
        value: AdConfig,
    ) {
        // Every element is written even when its list is null or empty; no
        // shouldEncodeElementDefault check is made here, unlike for the optional elements in the
        // other serializers.
        val composite = encoder.beginStructure(descriptor)
        val serializers = AdConfig.serializers
        composite.encodeIntElement(descriptor, 0, value.cacheTime)
        composite.encodeIntElement(descriptor, 1, value.clickLimit)
        composite.encodeSerializableElement(descriptor, 2, serializers[2]!!.value as SerializationStrategy<List<Any>>, value.insertAds)
        composite.encodeSerializableElement(descriptor, 3, serializers[3]!!.value as SerializationStrategy<List<Any>>, value.nativeAds)
        composite.encodeSerializableElement(descriptor, 4, serializers[4]!!.value as SerializationStrategy<List<Any>>, value.openAds)
        composite.encodeSerializableElement(descriptor, 5, serializers[5]!!.value as SerializationStrategy<List<Any>>, value.rInsertAds)
        composite.encodeSerializableElement(descriptor, 6, serializers[6]!!.value as SerializationStrategy<List<Any>>, value.rewardAds)
        composite.encodeSerializableElement(descriptor, 7, serializers[7]!!.value as SerializationStrategy<List<Any>>, value.bannerAds)
        composite.endStructure(descriptor)
    }

    /**
     * AdConfig takes no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
