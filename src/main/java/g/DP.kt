/*
 * Holds one page of a paged listing tied to a single FileNode, decodable through
 * PageDataSerializer and passable between Android components as a Parcelable.
 */
package app.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.model2.PageDataSerializer

/**
 * Example: seen 0x3F builds DP with countPage 0, seen 0x7F keeps the decoded countPage, and seen
 * 0x1F throws because bit 5 (currPage) is clear.
 */
@Serializable(with = PageDataSerializer::class)
@Parcelize
data class DP(
    val id: Int,
    val uid: String,
    val parentId: String,
    val fileInfo: FileNode,
    val dataSize: Int,
    val currPage: Int,
    val countPage: Int = 0
) : Parcelable {
    // Used by PageDataSerializer: the first six elements are required (0x3F); a missing countPage
    // is 0.
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: Int, uid: String?, parentId: String?, fileInfo: FileNode?, dataSize: Int, currPage: Int,
        countPage: Int
    ) : this(
        id.also { if (0x3F != (seen and 0x3F)) throwMissingFieldException(seen, 0x3F, PageDataSerializer.descriptor) },
        uid!!, parentId!!, fileInfo!!, dataSize, currPage, if ((seen and 0x40) == 0) 0 else countPage
    )
}
