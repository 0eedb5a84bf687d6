/*
 * Parcelable creator that rebuilds a ContextCreateContent by delegating to that model's own
 * CREATOR, and makes null-filled arrays of the requested size.
 */
package app.gaming.context

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextCreateContent

class ContextCreateContentCreator : Parcelable.Creator<ContextCreateContent> {
    override fun createFromParcel(parcel: Parcel): ContextCreateContent {
        return ContextCreateContent.CREATOR.createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<ContextCreateContent?> {
        return arrayOfNulls(size)
    }

}
