/*
 * Parcelable creator that rebuilds a ContextChooseContent by delegating to that model's own
 * CREATOR, and makes null-filled arrays of the requested size.
 */
package app.gaming.context

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator : Parcelable.Creator<ContextChooseContent> {
    override fun createFromParcel(parcel: Parcel): ContextChooseContent {
        return ContextChooseContent.CREATOR.createFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<ContextChooseContent?> {
        return arrayOfNulls(size)
    }

}
