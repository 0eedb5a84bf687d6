package app.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.model2.VideoPageSerializer

/**
 * Both media lists may be null, and a missing countPage decodes as 0.
 */
@Serializable(with = VideoPageSerializer::class)
@Parcelize
data class DY(
    val id: Int,
    val uid: String,
    val dataSize: Int,
    val currPage: Int,
    val fileInfos: List<FileNode>,
    val hotMedias: List<FileNode>?,
    val recentMedias: List<FileNode>?,
    val countPage: Int? = 0
) : Parcelable {
    // Used by VideoPageSerializer: the first seven elements are required (0x7F), the two media
    // lists may be null; a missing countPage is 0.
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: Int, uid: String?, dataSize: Int, currPage: Int, fileInfos: List<*>?, hotMedias: List<*>?,
        recentMedias: List<*>?, countPage: Int?
    ) : this(
        id.also { if (0x7F != (seen and 0x7F)) throwMissingFieldException(seen, 0x7F, VideoPageSerializer.descriptor) },
        uid!!, dataSize, currPage, fileInfos as List<FileNode>, hotMedias as List<FileNode>?,
        recentMedias as List<FileNode>?, if ((seen and 0x80) == 0) 0 else countPage
    )

    companion object {
        // Element serializers by index, built on first use; only the three FileNode lists (4..6)
        // need one.
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazyOf(null), lazyOf(null), lazyOf(null), lazyOf(null),
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FileEntrySerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FileEntrySerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FileEntrySerializer) },
            lazyOf(null)
        )
    }
}
