/*
 * Rebuilds a FileMetaDTO from a Parcel by reading its ten values in one fixed order, so every read
 * must line up with the order in which they were written.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable

//從 Parcel 還原 FileMetaDTO
object FileMetaDTOCreator : Parcelable.Creator<FileNode.FileMetaDTO> {
    override fun createFromParcel(parcel: Parcel):FileNode.FileMetaDTO {
        val storageId =parcel.readString()
        val displayName =parcel.readString()
        val thumbnailLink=parcel.readString()
        val fileType=parcel.readString()
        val isDirectory = parcel.readInt() != 0
        val isFile = parcel.readInt() != 0
        val isVideo = parcel.readInt() != 0
        val mimeType =parcel.readString()
        // An int flag comes first: 0 means size is null and no long follows, while any other value
        // means a long is read next.
        val size=if(parcel.readInt()==0) null else parcel.readLong()
        val extension=parcel.readString()

        return FileNode.FileMetaDTO(storageId,displayName,thumbnailLink,fileType!!,isDirectory,isFile,isVideo,mimeType,size,extension)
    }

    override fun newArray(size: Int): Array<FileNode.FileMetaDTO?> {
        return arrayOfNulls(size)
    }
}
