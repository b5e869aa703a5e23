/*
 * Carries a dashboard item's type code across Android parcels by writing only that one int and
 * rebuilding the item from it.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardSfaWelcomeItem(val itemType: Int = 7) : DashBoardBaseItem(itemType),
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type code is the only value written, so createFromParcel must read exactly one int.
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardSfaWelcomeItem> {
        override fun createFromParcel(parcel: Parcel): DashboardSfaWelcomeItem {
            // Rebuilds the item with the parcelled type code, which is not always the default 7.
            return DashboardSfaWelcomeItem(parcel.readInt())
        }

        override fun newArray(size: Int): Array<DashboardSfaWelcomeItem?> {
            return arrayOfNulls(size)
        }
    }
}
