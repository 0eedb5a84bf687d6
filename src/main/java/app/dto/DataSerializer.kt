/*
 * Converts DS.Data values to and from any kotlinx.serialization format by hand, in the same shape
 * a plugin-generated serializer has. The descriptor fixes eighteen elements, and the same index
 * numbers tie together the descriptor, childSerializers, serialize and deserialize. Elements 5 and
 * 9 are lists whose serializers come from DS.Data.serializers; all the others are ints or
 * booleans. serialize writes every element in index order. deserialize either reads the elements
 * in that order when the decoder allows it, or loops over whatever indexes arrive, recording each
 * index it reads in a bitmask that goes to the DS.Data constructor with the values.
 */
package app.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are internal kotlinx.serialization API,
 * so this opt-in is needed for the object to compile.
 */
@OptIn(InternalSerializationApi::class)
object DataSerializer : GeneratedSerializer<DS.Data> {
    /**
     * The count 18 must equal the number of addElement calls, and the position of each name below
     * is the index every other method uses for it. The false flag marks each element as not
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("g.DS.Data", this, 18).apply {
        addElement("endRow", false)
        addElement("hasNextPage", false)
        addElement("hasPreviousPage", false)
        addElement("isFirstPage", false)
        addElement("isLastPage", false)
        addElement("list", false)
        addElement("navigateFirstPage", false)
        addElement("navigateLastPage", false)
        addElement("navigatePages", false)
        addElement("navigatepageNums", false)
        addElement("nextPage", false)
        addElement("pageNum", false)
        addElement("pageSize", false)
        addElement("pages", false)
        addElement("prePage", false)
        addElement("size", false)
        addElement("startRow", false)
        addElement("total", false)
    }

    /**
     * Returns one serializer per element in descriptor order. The descriptor was given this object
     * and can take element descriptors from this array, so an entry out of order would describe
     * the wrong field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only positions 5 and 9 of DS.Data.serializers are read; each .value is cast to
        // KSerializer before use.
        val x = DS.Data.serializers;
        return arrayOf<KSerializer<*>>(
            /*   0 */ Int.serializer(),
            /*   1 */ Boolean.serializer(),
            /*   2 */ Boolean.serializer(),
            /*   3 */ Boolean.serializer(),
            /*   4 */ Boolean.serializer(),
            /*   5 */ x[5].value as KSerializer<*>,
            /*   6 */ Int.serializer(),
            /*   7 */ Int.serializer(),

            /*   8 */ Int.serializer(),
            /*   9 */ x[9].value as KSerializer<*>,
            /*  10 */ Int.serializer(),
            /*  11 */ Int.serializer(),

            /*  12 */ Int.serializer(),
            /*  13 */ Int.serializer(),
            /*  14 */ Int.serializer(),
            /*  15 */ Int.serializer(),

            /*  16 */ Int.serializer(),
            /*  17 */ Int.serializer(),
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Writes all eighteen elements unconditionally and in index order inside one structure; unlike
     * the optional video fields, nothing here is checked against defaults.
     */
    override fun serialize(encoder: Encoder, value: DS.Data) {
        val desc = this.descriptor;
        val comp = encoder.beginStructure(desc)

        val x = DS.Data.serializers;

        comp.encodeIntElement(desc,/* 00 */ 0, value.endRow)
        comp.encodeBooleanElement(desc,/* 01 */ 1, value.hasNextPage)
        comp.encodeBooleanElement(desc,/* 02 */ 2, value.hasPreviousPage)
        comp.encodeBooleanElement(desc,/* 03 */ 3, value.isFirstPage)
        comp.encodeBooleanElement(desc,/* 04 */ 4, value.isLastPage)
        // The position-5 entry is cast to a strategy for List<DS.Data.Video>; only the outer type
        // is checked at runtime, because generic arguments are erased.
        comp.encodeSerializableElement(desc,/* 05 */ 5, x[5].value as SerializationStrategy<List<DS.Data.Video>>, value.list)
        comp.encodeIntElement(desc,/* 06 */ 6, value.navigateFirstPage)
        comp.encodeIntElement(desc,/* 07 */ 7, value.navigateLastPage)

        comp.encodeIntElement(desc,/* 08 */ 8, value.navigatePages)
        comp.encodeSerializableElement(desc,/* 09 */ 9, x[9].value as SerializationStrategy<List<Int>>, value.navigatepageNums)
        comp.encodeIntElement(desc,/* 10 */ 10, value.nextPage)
        comp.encodeIntElement(desc,/* 11 */ 11, value.pageNum)

        comp.encodeIntElement(desc,/* 12 */ 12, value.pageSize)
        comp.encodeIntElement(desc,/* 13 */ 13, value.pages)
        comp.encodeIntElement(desc,/* 14 */ 14, value.prePage)
        comp.encodeIntElement(desc,/* 15 */ 15, value.size)

        comp.encodeIntElement(desc,/* 16 */ 16, value.startRow)
        comp.encodeIntElement(desc,/* 17 */ 17, value.total)

        comp.endStructure(desc);
    }

    /**
     * Starts every value at a zero, false or null placeholder, fills it from the decoder, and
     * tracks which indexes were actually read.
     */
    override fun deserialize(decoder: Decoder): DS.Data {
        val desc = descriptor
        val comp = decoder.beginStructure(desc)

        val x = DS.Data.serializers;

        var endRow: Int = 0
        var hasNextPage: Boolean = false
        var hasPreviousPage: Boolean = false
        var isFirstPage: Boolean = false
        var isLastPage: Boolean = false
        var list: List<DS.Data.Video>? = null
        var navigateFirstPage: Int = 0
        var navigateLastPage: Int = 0

        var navigatePages: Int = 0
        var navigatepageNums: List<Int>? = null
        var nextPage: Int = 0
        var pageNum: Int = 0

        var pageSize: Int = 0
        var pages: Int = 0
        var prePage: Int = 0
        var size: Int = 0

        var startRow: Int = 0
        var total: Int = 0

        // mask gets bit i when element i is decoded, so reading only endRow and list gives 1 or 32
        // = 33. run keeps the index loop going until DECODE_DONE.
        var mask = 0;
        var run = true;

        // When the format guarantees that all elements come in declaration order, each one is read
        // directly by index, the loop is skipped, and mask is set to 0x3FFFF, the low eighteen
        // bits, marking every element as read.
        if (comp.decodeSequentially()) {
            endRow = comp.decodeIntElement(/* 00 */desc, 0)
            hasNextPage = comp.decodeBooleanElement(desc,/* 01 */ 1)
            hasPreviousPage = comp.decodeBooleanElement(desc, /* 02 */ 2)
            isFirstPage = comp.decodeBooleanElement(desc,/* 03 */ 3)
            isLastPage = comp.decodeBooleanElement(desc,/* 04 */ 4)
            list = comp.decodeSerializableElement(desc,/* 05 */ 5, x[5].value as DeserializationStrategy<List<DS.Data.Video>>)
            navigateFirstPage = comp.decodeIntElement(desc,/* 06 */ 6)
            navigateLastPage = comp.decodeIntElement(desc,/* 07 */ 7)

            navigatePages = comp.decodeIntElement(desc,/* 08 */ 8)
            navigatepageNums = comp.decodeSerializableElement(desc,/* 09 */ 9, x[9].value as DeserializationStrategy<List<Int>>
            )
            nextPage = comp.decodeIntElement(desc,/* 10 */ 10)
            pageNum = comp.decodeIntElement(desc,/* 11 */ 11)

            pageSize = comp.decodeIntElement(desc,/* 12 */ 12)
            pages = comp.decodeIntElement(desc,/* 13 */ 13)
            prePage = comp.decodeIntElement(desc,/* 14 */ 14)
            size = comp.decodeIntElement(desc,/* 15 */ 15)

            startRow = comp.decodeIntElement(desc,/* 16 */ 16)
            total = comp.decodeIntElement(desc,/* 17 */ 17)

            run = false
            mask = 0x3FFFF;
        }

        // Otherwise the decoder names each next index. Elements may arrive in any order; absent
        // ones keep their placeholders and their bits stay clear.
        while (run) {
            // An index outside 0..17 throws UnknownFieldException and ends decoding.
            when (val i = comp.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> run = false
                0 -> {
                    endRow = comp.decodeIntElement(desc,/* 00 */ i)
                    mask = mask or 1;
                }
                1 -> {
                    hasNextPage = comp.decodeBooleanElement(desc,/* 01 */ i)
                    mask = mask or 2;
                }
                2 -> {
                    hasPreviousPage = comp.decodeBooleanElement(
                        desc,
                        /* 02 */i
                    )
                    mask = mask or 4;
                }

                3 -> {
                    isFirstPage = comp.decodeBooleanElement(desc,/* 03 */ i)
                    mask = mask or 8;
                }
                4 -> {
                    isLastPage = comp.decodeBooleanElement(desc,/* 04 */ i)
                    mask = mask or 16;
                }
                5 -> {
                    // The list read so far is passed as previousValue, so if the key repeats, the
                    // decoder receives the earlier list instead of null.
                    list = comp.decodeSerializableElement(
                        desc,
                        /* 05 */i, x[5].value as DeserializationStrategy<List<DS.Data.Video>>,
                        list
                    )
                    mask = mask or 32;
                }

                6 -> {
                    navigateFirstPage = comp.decodeIntElement(desc,/* 06 */ i)
                    mask = mask or 64;
                }
                7 -> {
                    navigateLastPage = comp.decodeIntElement(desc,/* 07 */ i)
                    mask = mask or 128;
                }

                8 -> {
                    navigatePages = comp.decodeIntElement(desc,/* 08 */ i)
                    mask = mask or 256;
                }
                9 -> {
                    navigatepageNums = comp.decodeSerializableElement(
                        desc, /* 09 */i, x[9].value as DeserializationStrategy<List<Int>>,
                        navigatepageNums
                    )
                    mask = mask or 512;
                }
                10 -> {
                    nextPage = comp.decodeIntElement(desc,/* 10 */ i)
                    mask = mask or 1024;
                }
                11 -> {
                    pageNum = comp.decodeIntElement(desc,/* 11 */ i)
                    mask = mask or 2048;
                }

                12 -> {
                    pageSize = comp.decodeIntElement(desc,/* 12 */ i)
                    mask = mask or 4096;
                }
                13 -> {
                    pages = comp.decodeIntElement(desc,/* 13 */ i)
                    mask = mask or 8192;
                }
                14 -> {
                    prePage = comp.decodeIntElement(desc,/* 14 */ i)
                    mask = mask or 16384;
                }
                15 -> {
                    size = comp.decodeIntElement(desc,/* 15 */ i)
                    mask = mask or 32768;
                }

                16 -> {
                    startRow = comp.decodeIntElement(desc,/* 16 */ i)
                    mask = mask or 65536;
                }
                17 -> {
                    total = comp.decodeIntElement(desc,/* 17 */ i)
                    mask = mask or 131072;
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed only after the loop or the sequential reads have consumed every
        // element.
        comp.endStructure(desc);

        // mask is the first constructor argument, ahead of the eighteen values in index order.
        // list and navigatepageNums are still null here if their elements never arrived.
        return DS.Data(
            mask,
            endRow, hasNextPage, hasPreviousPage, isFirstPage, isLastPage, list,
            navigateFirstPage, navigateLastPage,
            navigatePages, navigatepageNums, nextPage, pageNum, pageSize,
            pages, prePage, size,
            startRow, total
        )
    }
}
