/*
 * Rebuilds DS from a Parcel by reading an int, a nested DS.Data via its parcelize creator, a
 * string and a long, in that order.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class DsParcelCreator : Parcelable.Creator<DS>
{
    override fun createFromParcel(p: Parcel): DS
    {
        return DS(
            p.readInt(),
            parcelableCreator<DS.Data>().createFromParcel(p),
            p.readString(),
            p.readLong()
        );
    }
 
    override fun newArray(size: Int): Array<DS?>
    {
        return arrayOfNulls<DS>(size);
    }
 
 
}
