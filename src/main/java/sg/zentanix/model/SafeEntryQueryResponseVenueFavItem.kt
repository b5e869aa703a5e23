/*
 * Holds one favourite venue entry and lets it travel between Android components inside a Parcel.
 * writeToParcel writes the fields in a fixed order and Creator reads them back in that same order,
 * so the two must always change together.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data Class SafeEntryQueryResponseVenueFavItem
 *
 * Method to generate the following for a class:
 * - equals() / hashCode() pair;
 * - toString();
 * - getters and setter
 * - copy();
 */
data class SafeEntryQueryResponseVenueFavItem(
    val venueName: String,
    val appId: String,
    val tenantId: String,
    val postalCode: String,
    val address: String,
    val tenantName: String,
    val distance: Int = -1,
    var displayName: String = "") : Parcelable {

    /**
     * Eight values go out in constructor order, with distance written as an int between strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(venueName)
        parcel.writeString(appId)
        parcel.writeString(tenantId)
        parcel.writeString(postalCode)
        parcel.writeString(address)
        parcel.writeString(tenantName)
        parcel.writeInt(distance)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SafeEntryQueryResponseVenueFavItem> {
        /**
         * The !! means a null string in the parcel throws NullPointerException instead of building
         * an item.
         */
        override fun createFromParcel(parcel: Parcel): SafeEntryQueryResponseVenueFavItem {
            return SafeEntryQueryResponseVenueFavItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<SafeEntryQueryResponseVenueFavItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeEntryQueryResponseVenueFavItem> = Creator()
    }

}
