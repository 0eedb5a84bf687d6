package com.facebook

import android.os.Parcel
import android.os.Parcelable
import app.db.entity.DownloadTask
import app.db.entity.MediaFile
import app.db.entity.PlayDuration
import app.db.entity.User

/**
 * One Parcelable.Creator shared by the Room entities; the number given at construction picks the
 * entity (7 PlayDuration, 8 User, 9 DownloadTask, 10 MediaFile). Each case reads the fields in the
 * order that entity's writeToParcel writes them; Booleans travel as an Int, non-zero for true.
 */
@Suppress("UNCHECKED_CAST")
class a_2<T>(private val a: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(p: Parcel): T {
        return when (a) {
            7 -> PlayDuration(p.readInt(), p.readString()!!, p.readLong())
            8 -> User(
                p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!,
                p.readLong(), p.readInt() != 0, p.readString()!!, p.readString()!!
            )
            9 -> DownloadTask(
                p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!,
                p.readString()!!, p.readInt(), p.readLong(), p.readLong(), p.readLong(), p.readInt()
            )
            10 -> MediaFile(
                p.readInt(), p.readString()!!, p.readString()!!, p.readLong(), p.readInt() != 0,
                p.readLong(), p.readInt() != 0, p.readString()!!, p.readString()!!, p.readLong(), p.readLong()
            )
            else -> throw IllegalArgumentException("no creator $a")
        } as T
    }

    override fun newArray(size: Int): Array<T?> {
        return when (a) {
            7 -> arrayOfNulls<PlayDuration>(size)
            8 -> arrayOfNulls<User>(size)
            9 -> arrayOfNulls<DownloadTask>(size)
            10 -> arrayOfNulls<MediaFile>(size)
            else -> throw IllegalArgumentException("no creator $a")
        } as Array<T?>
    }
}
