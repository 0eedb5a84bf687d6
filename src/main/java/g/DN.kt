package g

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The Parcel constructor and writeToParcel must agree field by field. Reordering either side
 * shifts every later read.
 */
@Serializable
data class DN(
    private val msg: String,
    private val code: Int,
    private val currTime: String,
    private val data: List<Data>? = null
) : Parcelable {

    /**
     * Strings that read back null become empty.
     */
    constructor(parcel: Parcel) : this(
        msg = parcel.readString() ?: "",
        code = parcel.readInt(),
        currTime = parcel.readString() ?: "",
        data = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Data(parcel) }
    )

    @Serializable
    data class Data(
        private val baseId: Int,
        private val id: Int,
        val isSent: Int,
        val pkgName: String,
        private val channel: String,
        private val devId: String,
        private val userName: String,
        val pageView: Int,
        private val devLang: String,
        private val insTime: String,
        private val pageRev: Double,
        val giftNum: Double,
        private val giftType: String,
        private val giftId: String
    ): Parcelable {
        // Read order mirrors writeToParcel below: three ints, four strings, an int, two strings,
        // two doubles, two strings.
        constructor(parcel: Parcel) : this(
            baseId = parcel.readInt(),
            id = parcel.readInt(),
            isSent = parcel.readInt(),
            pkgName = parcel.readString() ?: "",
            channel = parcel.readString() ?: "",
            devId = parcel.readString() ?: "",
            userName = parcel.readString() ?: "",
            pageView = parcel.readInt(),
            devLang = parcel.readString() ?: "",
            insTime = parcel.readString() ?: "",
            pageRev = parcel.readDouble(),
            giftNum = parcel.readDouble(),
            giftType = parcel.readString() ?: "",
            giftId = parcel.readString() ?: ""
        )

        // Returns 0 because no file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(baseId)
            parcel.writeInt(id)
            parcel.writeInt(isSent)
            parcel.writeString(pkgName)
            parcel.writeString(channel)
            parcel.writeString(devId)
            parcel.writeString(userName)
            parcel.writeInt(pageView)
            parcel.writeString(devLang)
            parcel.writeString(insTime)
            parcel.writeDouble(pageRev)
            parcel.writeDouble(giftNum)
            parcel.writeString(giftType)
            parcel.writeString(giftId)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable contract requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeInt(code)
        parcel.writeString(currTime)
        // Null writes flag 0 and nothing more. An empty list writes 1 then 0, so it reads back as
        // an empty list, not null.
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        for (item in data) {
            // Items carry no flag of their own, so the reader builds each one straight from the
            // parcel.
            item.writeToParcel(parcel, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DN> = object : Parcelable.Creator<DN> {
            override fun createFromParcel(parcel: Parcel): DN {
                return DN(parcel)

            }

            override fun newArray(size: Int): Array<DN?> {
                return arrayOfNulls(size)
            }
        }
    }
}
