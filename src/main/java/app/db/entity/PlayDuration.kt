/*
 * Stores how far playback got for one URL in tb_play_duration, and the unique playUrl index keeps
 * a single saved position per address; the record can also travel in a Parcel.
 */
package app.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.facebook.a_2

/**
 *  记录视频播放位置
 */
@Entity(
    tableName = "tb_play_duration",
    indices = [Index(value = ["playUrl"], unique = true)]
)
data class PlayDuration(
    /**主键*/
    @PrimaryKey(autoGenerate = true) val id: Int,
    /**播放地址*/
    val playUrl: String,
    /**播放的时长*/
    var playDuration: Long,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayDuration> = a_2(7)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayDuration) return false
        if (id != other.id) return false
        if (playUrl != other.playUrl) return false
        if (playDuration != other.playDuration) return false
        return true
    }

    /**
     * Example: id 2, a playUrl hash h and playDuration 5 give (31·2 + h)·31 + 5, since
     * 5L.hashCode() is 5; any Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result: Int = id
        result = 31 * result + playUrl.hashCode()
        result = 31 * result + playDuration.hashCode()
        return result
    }

    /**
     * The values are written as an int, a string and a long, in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(playUrl)
        dest.writeLong(playDuration)
    }

    override fun toString(): String {
        return "CN(id=$id, playUrl=$playUrl, playDuration=$playDuration)"
    }
}
