/*
 * Models a file entry and its metadata as data classes that can travel both through
 * kotlinx.serialization, via the custom serializers named in the annotations, and through Android
 * Parcels. FileNode writes its id, then its nested FileMetaDTO inline, then its two optional
 * numbers; its CREATOR reads back in that same order and calls FileMetaDTO's CREATOR directly at
 * the matching point. Nullable Int and Long values use a presence flag, 1 followed by the value or
 * 0 alone, while nullable strings go through writeString as they are.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

//節點儲存當下的結構
@Serializable(FileEntrySerializer::class)//自定義編碼 
data class FileNode(
    val fileId: String = "",
    val fileMeta: FileMetaDTO,
    val childCount: Int? = 0,
    val createTime: Long? = 0L,
) : Parcelable {
    override fun toString(): String {
        return "T(fileId=${this.fileId}, fileMeta=${this.fileMeta}" +
                ", childCount=${this.childCount}, createTime=${this.createTime})"
    }

    /**
     * Returns 0 as no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * FileMetaDTO is written inline rather than as a nested Parcelable, so no class name or null
     * marker precedes it and the reader must call FileMetaDTO.createFromParcel at this exact
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        this.fileMeta.writeToParcel(parcel, flags)
        // For example childCount 5 writes 1 then 5; null writes only 0.
        if (childCount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(childCount)
        }
        if (createTime == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<FileNode> {
        override fun createFromParcel(parcel: Parcel): FileNode {
            return FileNode(
                parcel.readString()
                    ?: error("Parcelable deserialization error: property fileId of an object of type g.FileNode has a null value, but the corresponding property is not marked as optional"),
                FileMetaDTO.createFromParcel(parcel),
                when (parcel.readInt()) {
                    // Only a flag of exactly 1 is followed by a value; any other flag means null
                    // and nothing more is read.
                    1 -> parcel.readInt()
                    else -> null
                },
                when (parcel.readInt()) {
                    1 -> parcel.readLong()
                    else -> null
                },
            )
        }

        override fun newArray(size: Int): Array<FileNode?> {
            return arrayOfNulls(size)
        }
    }

    @Serializable(FileMetaDTOSerializer::class)
    data class FileMetaDTO(
        val storageId: String? = "",
        val displayName: String? = "",
        val thumbnailLink: String? = "",
        val type: String,
        val isDirectory: Boolean,
        val isFile: Boolean,
        val isVideo: Boolean,
        val mimeType: String? = "",
        val size: Long? = 0L, //可能null
        val extension: String? = "",
    ) : Parcelable {
        // The serializers and FileMetaDTOCreator call type fileType; callers also read the folder
        // flag, name and thumbnail path under these names.
        val fileType: String get() = type
        val isFolder: Boolean get() = isDirectory
        val fileName: String? get() = displayName
        val filePath: String? get() = thumbnailLink

        override fun toString(): String {
            return "FileMetaDTO" +
                    "(storageId=${this.storageId}, displayName=${this.displayName}, thumbnailLink=${this.thumbnailLink}" +
                    ", type=${this.type}, isDirectory=${this.isDirectory}, isFile=${this.isFile}, isVideo=${this.isVideo}" +
                    ", mimeType=${this.mimeType}, size=${this.size}, extension=${this.extension}" +
                    ")"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match createFromParcel below; a null size writes flag 0, a present one
         * writes 1 and then the Long.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(storageId)
            parcel.writeString(displayName)
            parcel.writeString(thumbnailLink)
            parcel.writeString(type)
            // Booleans travel as Int 1 or 0 and are read back as true only for 1.
            parcel.writeInt(if (isDirectory) 1 else 0)
            parcel.writeInt(if (isFile) 1 else 0)
            parcel.writeInt(if (isVideo) 1 else 0)
            parcel.writeString(mimeType)
            if (size == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(size)
            }
            parcel.writeString(extension)
        }

        companion object CREATOR : Parcelable.Creator<FileMetaDTO> {
            override fun createFromParcel(p: Parcel): FileMetaDTO {
                // A null type string fails with NullPointerException, since type is the only
                // non-null String here; the other strings may come back null.
                return FileMetaDTO(
                    storageId = p.readString(),
                    displayName = p.readString(),
                    thumbnailLink = p.readString(),
                    type = p.readString()!!,
                    isDirectory = p.readInt() == 1,
                    isFile = p.readInt() == 1,
                    isVideo = p.readInt() == 1,
                    mimeType = p.readString(),
                    size = when (p.readInt()) {
                        1 -> p.readLong()
                        else -> null
                    },
                    extension = p.readString(),
                )
            }

            override fun newArray(size: Int): Array<FileMetaDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
