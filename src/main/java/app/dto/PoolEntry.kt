/*
 * Holds one record of Int and String fields, ids, user display fields, links, type, label and
 * status, and makes it both serializable through kotlinx.serialization and passable through
 * Android Parcels. writeToParcel and CREATOR.createFromParcel walk the eleven fields in the same
 * order, so a change to one must be mirrored in the other. Only operationOrderId may be null, and
 * it alone uses a presence flag; every String must be non-null when read back.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
data class PoolEntry(
    val id: Int, // 当前poolEntry条目的id
    val uid: String,
    val poolId: String, // poolEntry所属的池子的id
    val userName: String, // 用户呢称
    val avatarLink: String, // 用户头像
    val operationOrderId: Int?,
    val bannerImgLink: String,
    val tgLink: String,
    val type: String,
    val labelId: Int,
    val status: String,
): Parcelable {
    /**
     * Prints under an EA prefix rather than the class name, listing every property in declaration
     * order.
     */
    override fun toString(): String {
        return "EA(id=${this.id}, uid=${this.uid}, poolId=${this.poolId}" +
        ", userName=${this.userName}, avatarLink=${this.avatarLink}, operationOrderId=${this.operationOrderId}" +
        ", bannerImgLink=${this.bannerImgLink}, tgLink=${this.tgLink}, type=${this.type}" +
        ", labelId=${this.labelId}, status=${this.status})"
    }

    /**
     * Returns 0 as no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uid)
        parcel.writeString(poolId)
        parcel.writeString(userName)
        parcel.writeString(avatarLink)
        // For example operationOrderId 42 writes 1 then 42; null writes only 0, and the reader
        // then skips the value.
        if (operationOrderId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(operationOrderId)
        }
        parcel.writeString(bannerImgLink)
        parcel.writeString(tgLink)
        parcel.writeString(type)
        parcel.writeInt(labelId)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<PoolEntry> {
        /**
         * Arguments are positional and read in write order; a null where a non-null String is
         * expected throws IllegalStateException naming the property.
         */
        override fun createFromParcel(parcel: Parcel): PoolEntry {
            return PoolEntry(
                parcel.readInt(),
                parcel.readString()
                    ?:error("Parcelable deserialization error: property uid of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"),
                parcel.readString()
                    ?:error("Parcelable deserialization error: property poolId of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"),
                parcel.readString()
                    ?:error("Parcelable deserialization error: property userName of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"),
                parcel.readString()
                    ?:error("Parcelable deserialization error: property avatarLink of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"),
                when (parcel.readInt()) {
                    // Only a flag of 1 is followed by an Int; otherwise the id is null and no
                    // further Int is consumed.
                    1 -> parcel.readInt()
                    else -> null
                },
                parcel.readString()
                    ?:error("Parcelable deserialization error: property bannerImgLink of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"),
                parcel.readString()
                    ?:error("Parcelable deserialization error: property tgLink of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"),
                parcel.readString()
                    ?:error("Parcelable deserialization error: property type of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"),
                parcel.readInt(),
                parcel.readString()
                    ?:error("Parcelable deserialization error: property status of an object of type g.PoolEntry has a null value, but the corresponding property is not marked as optional"))
        }

        /**
         * Supplies an empty array of the requested size for Parcel array reads.
         */
        override fun newArray(size: Int): Array<PoolEntry?> {
            return arrayOfNulls(size)
        }
    }
}
