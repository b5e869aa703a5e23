/*
 * Defines a dashboard item that travels through an Android Parcel carrying only its integer item
 * type, which it also passes to DashBoardBaseItem. writeToParcel stores that one int, and the
 * nested Creator, exposed as CREATOR, reads it back to rebuild the item.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardShareAppItem(
    private val itemType: Int = 4
) : DashBoardBaseItem(itemType), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardShareAppItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
    }

    class Creator :
        Parcelable.Creator<DashboardShareAppItem> {
        /**
         * Reads the single int that writeToParcel wrote, so any field added there must be read
         * here in the same order.
         */
        override fun createFromParcel(parcel: Parcel): DashboardShareAppItem {
            // Read the integer value from the Parcel
            val itemType = parcel.readInt()

            // Create a new object/instance using the itemType
            val result = DashboardShareAppItem(itemType)

            // Return the created object
            return result
        }

        override fun newArray(size: Int): Array<DashboardShareAppItem?> {
            val result = arrayOfNulls<DashboardShareAppItem>(size)

            return result
        }
    }
}
