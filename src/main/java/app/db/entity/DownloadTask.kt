/*
 * Holds one download job both as a Room row of tb_download_task and as a Parcelable, so the record
 * can be stored and passed between Android components. What to fetch and where to save it are
 * fixed vals, while progress, sizes, speed and status are vars updated in place as the download
 * runs.
 */
package app.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.facebook.a_2

/**
 *  下载任务实体
 */
@Entity(
    tableName = "tb_download_task",
    indices = [Index(value = ["fileId"], unique = true)]
)
/**
 * The unique index on fileId allows at most one task per resource, so inserting a second row with
 * the same fileId violates the constraint.
 */
data class DownloadTask(
    /**主键*/
    @PrimaryKey(autoGenerate = true) val id: Int,
    /**资源id*/
    val fileId: String,
    /**资源地址*/
    val url: String,
    /**文件名字*/
    val fileName: String,
    /**缩略图*/
    val thumbnail: String,
    /**本地路径*/
    val localPath: String,
    /**下载进度*/
    var progress: Int,
    /**总文件大小*/
    var totalSize: Long,
    /**已经下载完成的文件大小*/
    var downloadedSize: Long,
    /**网络下载速度*/
    var speedSize: Long,
    /**状态*/
    var status: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadTask> = a_2(9)
    }

    @Ignore
    constructor(
        fileId: String, url: String, fileName: String, thumbnail: String, localPath: String,
    ) : this(
        0, fileId, url, fileName, thumbnail, localPath, 0, 0L, 0L, 0L, 1
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadTask) return false
        if (id != other.id) return false
        if (fileId != other.fileId) return false
        if (url != other.url) return false
        if (fileName != other.fileName) return false
        if (thumbnail != other.thumbnail) return false
        if (localPath != other.localPath) return false
        if (progress != other.progress) return false
        if (totalSize != other.totalSize) return false
        if (downloadedSize != other.downloadedSize) return false
        if (speedSize != other.speedSize) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Every field, vars included, feeds the hash, so a task gets a new hashCode whenever its
     * progress changes; keep it out of hash-based collections while it is being updated.
     */
    override fun hashCode(): Int {
        var result: Int = id
        result = 31 * result + fileId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + localPath.hashCode()
        result = 31 * result + progress
        result = 31 * result + totalSize.hashCode()
        result = 31 * result + downloadedSize.hashCode()
        result = 31 * result + speedSize.hashCode()
        result = 31 * result + status
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(fileId)
        dest.writeString(url)
        dest.writeString(fileName)
        dest.writeString(thumbnail)
        dest.writeString(localPath)
        dest.writeInt(progress)
        dest.writeLong(totalSize)
        dest.writeLong(downloadedSize)
        dest.writeLong(speedSize)
        dest.writeInt(status)
    }

    override fun toString(): String {
        return "S(id=$id, fileId=$fileId, url=$url, fileName=$fileName, thumbnail=$thumbnail, " +
                "localPath=$localPath, progress=$progress, totalSize=$totalSize, downloadedSize=$downloadedSize, " +
                "speedSize=$speedSize, status=${status})"
    }
}
