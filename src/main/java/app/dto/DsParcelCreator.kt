package app.dto

import android.os.Parcel
import android.os.Parcelable

class DsParcelCreator : Parcelable.Creator<DS>
{
    override fun createFromParcel(p: Parcel): DS
    {
        // Parcel reads are positional, so the writer must use this order: int, nested Data,
        // string, long.
        return DS(
            p.readInt(),
            DS.Data.CREATOR.createFromParcel(p),
            p.readString(),
            p.readLong()
        );
    }
 
    override fun newArray(size: Int): Array<DS?>
    {
        return arrayOfNulls<DS>(size);
    }
 
 
}
