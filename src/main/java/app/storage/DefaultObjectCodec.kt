/*
 * Converts stored values to and from byte arrays. Parcelable classes go through a marshalled
 * Parcel, and all other classes through Java object serialization. openMmkv opens a named MMKV
 * instance, and Storage uses the shared instance as its default codec.
 */
package app.storage

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class DefaultObjectCodec : GlobalConfigHolder {
    companion object {
        val instance = DefaultObjectCodec()
    }

    override fun serialize(name: String, clazz: Class<*>, o: Any?): ByteArray {
        // The declared class, not the value's runtime class, picks the format, so deserialize must
        // be given the same class to read the bytes back.
        if (Parcelable::class.java.isAssignableFrom(clazz)) {
            val parcel = Parcel.obtain()
            val pa = o as Parcelable
            // A null o fails this cast and throws, while the serialization branch writes null
            // without error.
            pa.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        } else {
            ByteArrayOutputStream().use { bs ->
                ObjectOutputStream(bs).use { oos ->
                    oos.writeObject(o)
                    return bs.toByteArray()
                }
            }
        }
    }

    override fun deserialize(name: String, type: Class<*>, bs: ByteArray): Any? {
        if (Parcelable::class.java.isAssignableFrom(type)) {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bs, 0, bs.size)
            // unmarshall leaves the position at the end, so it is rewound for CREATOR to read from
            // the start.
            parcel.setDataPosition(0)
            try {
                val creator =
                    type.getField("CREATOR").get(null) as Parcelable.Creator<*>
                return creator.createFromParcel(parcel)
            } catch (e: Exception) {
                // A missing CREATOR or an unreadable parcel gives null instead of an exception,
                // and the finally block still recycles the parcel.
                return null
            } finally {
                parcel.recycle()
            }
        } else {
            ByteArrayInputStream(bs).use { bi ->
                ObjectInputStream(bi).use { ois ->
                    return ois.readObject()
                }
            }
        }
    }

    override fun openMmkv(mmapID: String, mode: Int, cryptKey: String?): MMKV {
        return MMKV.mmkvWithID(mmapID, mode, cryptKey, null)
    }
}
