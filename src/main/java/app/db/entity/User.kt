/*
 * Keeps a followed or visited user profile as a row of tb_user and as a Parcelable. The uid, name,
 * links and poolId are fixed at creation, while openPageTime and isSubs change as the user is
 * visited or followed; subscribed and lastVisitTime let callers use other names for those two
 * vars.
 */
package app.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.facebook.a_2

/**
 * No unique index is declared, so nothing at the table level stops two rows from sharing a uid,
 * and id alone identifies a row.
 */
@Entity(tableName = "tb_user")
data class User(
    @PrimaryKey(autoGenerate = true) val id: Int,
    /**用户id*/
    val uid: String,
    /**用户昵称*/
    val userName: String,
    /**头像链接*/
    val avatarLink: String,
    /**telegram 跳转联系链接*/
    val tgLink: String,
    /**用户打开的时间*/
    var openPageTime: Long,
    /**是否关注*/
    var isSubs: Boolean,
    /**横幅图片地址*/
    val bannerImgLink: String,
    /**资源池id*/
    val poolId: String
) : Parcelable {
    // The names callers use for isSubs and openPageTime; no column of their own.
    var subscribed: Boolean
        get() = isSubs
        set(value) { isSubs = value }
    /**
     * Reads and writes openPageTime directly, so setting it updates the value that equals,
     * hashCode and writeToParcel use.
     */
    var lastVisitTime: Long
        get() = openPageTime
        set(value) { openPageTime = value }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = a_2(8)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality includes id, so a copy built with id 0 never equals the same user loaded with its
     * generated id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (id != other.id) return false
        if (uid != other.uid) return false
        if (userName != other.userName) return false
        if (avatarLink != other.avatarLink) return false
        if (tgLink != other.tgLink) return false
        if (openPageTime != other.openPageTime) return false
        if (isSubs != other.isSubs) return false
        if (bannerImgLink != other.bannerImgLink) return false
        if (poolId != other.poolId) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = id
        result = 31 * result + uid.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + avatarLink.hashCode()
        result = 31 * result + tgLink.hashCode()
        result = 31 * result + openPageTime.hashCode()
        result = 31 * result + isSubs.hashCode()
        result = 31 * result + bannerImgLink.hashCode()
        result = 31 * result + poolId.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(uid)
        dest.writeString(userName)
        dest.writeString(avatarLink)
        dest.writeString(tgLink)
        dest.writeLong(openPageTime)
        // isSubs is sent as an int, 1 or 0, between the openPageTime long and the bannerImgLink
        // string.
        dest.writeInt(if (isSubs) 1 else 0)
        dest.writeString(bannerImgLink)
        dest.writeString(poolId)
    }

    override fun toString(): String {
        return "L(id=$id, uid=$uid, userName=$userName, avatarLink=$avatarLink, tgLink=$tgLink, openPageTime=$openPageTime, isSubs=$isSubs, bannerImgLink=$bannerImgLink, poolId=${poolId})"
    }
}
