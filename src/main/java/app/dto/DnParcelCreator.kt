/*
 * Rebuilds a DN from a Parcel by reading, in this fixed order, the retcode string, an Int, the
 * retmsg string, and an optional list of DN.Data entries.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable

class DnParcelCreator : Parcelable.Creator<DN> {
    override fun createFromParcel(p: Parcel): DN {
        return DN(
            p.readString()
                ?: error("Parcelable deserialization error: property retcode of an object of type g.DN has a null value, but the corresponding property is not marked as optional"),
            p.readInt(),
            p.readString()
                ?: error("Parcelable deserialization error: property retmsg of an object of type g.DN has a null value, but the corresponding property is not marked as optional"),
            when (p.readInt()) {
                // A 0 marker means no list; any other marker is followed by the entry count.
                0 -> null
                else -> {
                    var i: Int = p.readInt()
                    mutableListOf<DN.Data>().apply {
                        // Pre-decrement runs the body exactly i times; a count of 0 or below
                        // yields an empty list.
                        while (--i >= 0) {
                            add(DN.Data.CREATOR.createFromParcel(p))
                        }
                    }
                }
            }
        )
    }

    override fun newArray(size: Int): Array<DN?> {
        return arrayOfNulls(size)
    }
}
