/*
 * Models a response envelope holding a status code, a message, a server time and a paged list of
 * Video entries, which kotlinx.serialization can decode and Android can pass around as a
 * Parcelable. At each nesting level, DS, Data and Video each have a seen-mask constructor. In that
 * constructor, the first argument's also-block checks the required bits before any non-null
 * assertion runs. A payload missing a required field therefore raises a missing-field exception
 * rather than a NullPointerException. Data's companion array supplies the element serializers for
 * its two list fields.
 */
package app.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Example: seen 0xF passes the check. Seen 0x7, where serTime was never read, throws before data!!
 * is evaluated. serTime is a non-null Long, so the mask is its only guard.
 */
@Serializable
@Parcelize
data class DS(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val serTime: Long
) : Parcelable  {
    // Used by DsSerializer: bit i of seen marks element i as read; all four are required.
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, code: Int, data: Data?, msg: String?, serTime: Long) : this(
        code.also { if (0xF != (seen and 0xF)) throwMissingFieldException(seen, 0xF, DsSerializer.descriptor) },
        data!!, msg!!, serTime
    )

    /**
     * Carries one page of results plus its navigation counters. Only list and navigatepageNums are
     * nullable in the decoding constructor, so they are the only parameters asserted. Example:
     * seen 0x3FFFF succeeds, while clearing bit 9 (navigatepageNums) throws.
     */
    @Serializable
    @Parcelize
    data class Data(
        val endRow: Int,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val isFirstPage: Boolean,
        val isLastPage: Boolean,
        val list: List<Video>,
        val navigateFirstPage: Int,
        val navigateLastPage: Int,
        val navigatePages: Int,
        val navigatepageNums: List<Int>,
        val nextPage: Int,
        val pageNum: Int,
        val pageSize: Int,
        val pages: Int,
        val prePage: Int,
        val size: Int,
        val startRow: Int,
        val total: Int
    ) : Parcelable {
        // Used by DataSerializer: all 18 elements are required (0x3FFFF).
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        constructor(
            seen: Int, endRow: Int, hasNextPage: Boolean, hasPreviousPage: Boolean, isFirstPage: Boolean,
            isLastPage: Boolean, list: List<Video>?, navigateFirstPage: Int, navigateLastPage: Int,
            navigatePages: Int, navigatepageNums: List<Int>?, nextPage: Int, pageNum: Int, pageSize: Int,
            pages: Int, prePage: Int, size: Int, startRow: Int, total: Int
        ) : this(
            endRow.also { if (0x3FFFF != (seen and 0x3FFFF)) throwMissingFieldException(seen, 0x3FFFF, DataSerializer.descriptor) },
            hasNextPage, hasPreviousPage, isFirstPage, isLastPage, list!!, navigateFirstPage, navigateLastPage,
            navigatePages, navigatepageNums!!, nextPage, pageNum, pageSize, pages, prePage, size, startRow, total
        )

        /**
         * Element serializers by index, built on first use; only the lists "list" (5) and
         * "navigatepageNums" (9) need one.
         */
        companion object {
            // An entry's position equals its element index, so adding or reordering a Data field
            // means shifting this array to match. PUBLICATION mode lets concurrent first reads
            // each run the initializer, but only one resulting serializer is kept.
            @JvmField
            val serializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
                lazyOf(null), lazyOf(null), lazyOf(null), lazyOf(null), lazyOf(null),
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(VideoSerializer) },
                lazyOf(null), lazyOf(null), lazyOf(null),
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) },
                lazyOf(null), lazyOf(null), lazyOf(null), lazyOf(null), lazyOf(null), lazyOf(null), lazyOf(null),
                lazyOf(null)
            )
        }

        // The serial names vDesc and vName map onto description and userName. The required mask
        // 0x57F sets bits 0–6, 8 and 10. Example: seen 0x57F yields description null, userName ""
        // and isLiked false, and seen 0xFFF keeps every decoded value. Seen 0x47F lacks bit 8
        // (vId) and throws.
        @Serializable
        @Parcelize
        data class Video(
            val avatarUrl: String,
            val channel: String,
            val coverUrl: String,
            val id: Int,
            val likeNum: String,
            val sort: Int,
            val source: Int,
            @SerialName("vDesc") val description: String? = null,
            val vId: String,
            @SerialName("vName") val userName: String? = "",
            val videoUrl: String,
            val isLiked: Boolean = false
        ) : Parcelable {
            // Used by VideoSerializer: vDesc (7), vName (9) and isLiked (11) are optional and take
            // the defaults above when their bit is clear; the other nine are required (0x57F).
            @OptIn(kotlinx.serialization.InternalSerializationApi::class)
            constructor(
                seen: Int, avatarUrl: String?, channel: String?, coverUrl: String?, id: Int, likeNum: String?,
                sort: Int, source: Int, description: String?, vId: String?, userName: String?, videoUrl: String?,
                isLiked: Boolean
            ) : this(
                avatarUrl.also { if (0x57F != (seen and 0x57F)) throwMissingFieldException(seen, 0x57F, VideoSerializer.descriptor) }!!,
                channel!!, coverUrl!!, id, likeNum!!, sort, source,
                if ((seen and 0x80) == 0) null else description,
                vId!!,
                if ((seen and 0x200) == 0) "" else userName,
                videoUrl!!,
                if ((seen and 0x800) == 0) false else isLiked
            )
        }
    }
}
