/*
 * Carries a drawable resource id and a message as a footer entry, and flattens both into an
 * Android Parcel and rebuilds them through CREATOR.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class SafeEntryManageFamilyListFooter(
    val drawableRes: Int,
    val msg: String
) : SafeEntryManageFamilyListHeaderFooter(), Parcelable {
    class Creator : Parcelable.Creator<SafeEntryManageFamilyListFooter> {
        override fun createFromParcel(parcel: Parcel): SafeEntryManageFamilyListFooter {
            // Reads must follow writeToParcel's order, int then string; `!!` throws if the string
            // slot holds null.
            val drawableRes = with(parcel) { readInt() }
            val msg = with(parcel) { readString() }!!
            return SafeEntryManageFamilyListFooter(drawableRes, msg)
        }

        override fun newArray(size: Int): Array<SafeEntryManageFamilyListFooter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeEntryManageFamilyListFooter> = Creator()
    }

    /**
     * Zero signals no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(drawableRes)
            writeString(msg)
        }
    }
}
