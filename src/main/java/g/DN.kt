/*
 * Models a response holding a message, a numeric code, a server time and an optional list of Data
 * records, usable both by kotlinx.serialization and through Android Parcels. Parcel writing and
 * reading walk the fields in one fixed order, with the list preceded by a presence flag and a
 * size. The constructors taking seen serve the generated serializers, where bits 1, 2 and 4 mark
 * msg, code and currTime and bit 8 marks data. For instance, seen = 7 yields data null, while seen
 * = 5 throws because code is missing.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.model2.DnSerializer

@Serializable
data class DN(
    val msg: String,
    val code: Int,
    val currTime: String,
    val data: List<Data>? = null
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, turning a null string into empty text.
     * The first int chooses between null and a list whose size comes from the next int; for
     * example, 1 then 2 reads two Data blocks in sequence.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(parcel: Parcel) : this(
        msg = parcel.readString() ?: "",
        code = parcel.readInt(),
        currTime = parcel.readString() ?: "",
        data = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Data(parcel) }
    )

    // Used by DnSerializer: msg, code and currTime are required; a missing data stays null.
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, msg: String?, code: Int, currTime: String?, data: List<*>?) : this(
        msg.also { if (7 != (seen and 7)) throwMissingFieldException(seen, 7, DnSerializer.descriptor) }!!,
        code, currTime!!, if ((seen and 8) == 0) null else data as List<Data>?
    )

    /**
     * Each record's fourteen fields cross a Parcel as ints, strings and doubles in declaration
     * order.
     */
    @Serializable
    data class Data(
        val baseId: Int,
        val id: Int,
        val isSent: Int,
        val pkgName: String,
        val channel: String,
        val devId: String,
        val userName: String,
        val pageView: Int,
        val devLang: String,
        val insTime: String,
        val pageRev: Double,
        val giftNum: Double,
        val giftType: String,
        val giftId: String
    ): Parcelable {
        // Mirrors writeToParcel field for field; reordering either side shifts every later read
        // onto the wrong field.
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

        // Used by DnDataSerializer: all fourteen elements are required (0x3FFF).
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        constructor(
            seen: Int, baseId: Int, id: Int, isSent: Int, pkgName: String, channel: String, devId: String,
            userName: String, pageView: Int, devLang: String, insTime: String, pageRev: Double,
            giftNum: Double, giftType: String, giftId: String
        ) : this(
            baseId.also { if (0x3FFF != (seen and 0x3FFF)) throwMissingFieldException(seen, 0x3FFF, DnDataSerializer.descriptor) },
            id, isSent, pkgName, channel, devId, userName, pageView, devLang, insTime, pageRev, giftNum,
            giftType, giftId
        )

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
             * JvmField exposes CREATOR as a static field, which is where Parcel looks for it when
             * unparceling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                // Returns an array of nulls of the requested size; callers fill the slots.
                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Items are written inline through their own writeToParcel with no class header, so the reader
     * must rebuild them with Data(parcel) rather than a generic readParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeInt(code)
        parcel.writeString(currTime)
        // Writing 0 for null, and 1 plus the size otherwise, keeps an empty list distinct from a
        // missing one: an empty list writes 1 then 0.
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }


    companion object {
        // Element serializers by index, built on first use; only data (3) needs one.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazyOf(null), lazyOf(null), lazyOf(null),
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(DnDataSerializer) }
        )

        /**
         * Static CREATOR for DN, rebuilding it through the Parcel constructor.
         */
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
