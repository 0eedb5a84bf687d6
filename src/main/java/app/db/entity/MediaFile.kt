/*
 * Describes one playable media file, local or linked, that is stored in tb_media and can be passed
 * through a Parcel. Playback position and favourite state are vars that change after the row is
 * created, and the collected and local properties give callers other names for isCollect and
 * isLocal. Equality, hashing and parcel writing all cover the eleven constructor fields in the
 * same order.
 */
package app.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.facebook.a_2

/**
 * 附件信息表
 */
@Entity(tableName = "tb_media")
data class MediaFile(
    /**主键*/
    @PrimaryKey(autoGenerate = true) val id: Int,
    /**附件文件名称*/
    var fileName: String,
    /**文件地址*/
    val filePath: String,
    /**播放时间*/
    var playTime: Long = 0L,
    /**是否收藏*/
    var isCollect: Boolean = false,
    /**收藏时间*/
    var collectTime: Long = 0L,
    /**是否本地视频*/
    val isLocal: Boolean = true,
    /**文件id*/
    val fileId: String = "Local",
    /**播放链接*/
    val playLink: String = "",
    /**创建时间*/
    val createTime: Long = 0L,
    /**文件大小*/
    val size: Long = 0L,
) : Parcelable {
    // The names callers use for isCollect and isLocal; no column of their own.
    var collected: Boolean
        get() = isCollect
        set(value) { isCollect = value }
    /**
     * This property is read-only because isLocal is a val, so whether a file is local is fixed
     * once the object is built.
     */
    val local: Boolean get() = isLocal

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = a_2(10)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eleven fields, so two objects for the same file stop being equal once playTime
     * or collectTime changes on one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFile) return false
        if (id != other.id) return false
        if (fileName != other.fileName) return false
        if (filePath != other.filePath) return false
        if (playTime != other.playTime) return false
        if (isCollect != other.isCollect) return false
        if (collectTime != other.collectTime) return false
        if (isLocal != other.isLocal) return false
        if (fileId != other.fileId) return false
        if (playLink != other.playLink) return false
        if (createTime != other.createTime) return false
        if (size != other.size) return false
        return true
    }

    /**
     * The hash starts from id and folds in each later field with the usual 31 multiplier; Booleans
     * add their own hashCode, so flipping collected changes the result.
     */
    override fun hashCode(): Int {
        var result: Int = id
        result = 31 * result + fileName.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + playTime.hashCode()
        result = 31 * result + isCollect.hashCode()
        result = 31 * result + collectTime.hashCode()
        result = 31 * result + isLocal.hashCode()
        result = 31 * result + fileId.hashCode()
        result = 31 * result + playLink.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    /**
     * The order and types written here form the parcel layout: text goes as strings, and times and
     * size go as longs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(fileName)
        dest.writeString(filePath)
        dest.writeLong(playTime)
        // Booleans are written as ints, 1 for true and 0 for false, so the reading side must turn
        // 1 back into true for both isCollect and isLocal.
        dest.writeInt(if (isCollect) 1 else 0)
        dest.writeLong(collectTime)
        dest.writeInt(if (isLocal) 1 else 0)
        dest.writeString(fileId)
        dest.writeString(playLink)
        dest.writeLong(createTime)
        dest.writeLong(size)
    }

    override fun toString(): String {
        return "U(id=$id, fileName=$fileName, filePath=$filePath, playTime=$playTime, isCollect=$isCollect, " +
                "collectTime=$collectTime, isLocal=$isLocal, fileId=$fileId, playLink=$playLink, createTime=$createTime, size=$size)"
    }
}
