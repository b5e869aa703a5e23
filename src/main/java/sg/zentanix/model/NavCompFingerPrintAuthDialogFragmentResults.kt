/*
 * Passes an integer code and a request id between Android components by writing both ints to a
 * Parcel and rebuilding them through the static CREATOR.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("CanParcelize")
data class NavCompFingerPrintAuthDialogFragmentResults(
    val code: Int,
    val requestId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes code before requestId, and createFromParcel reads them back by position, so changing
     * this order swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeInt(requestId)
    }

    class Creator : Parcelable.Creator<NavCompFingerPrintAuthDialogFragmentResults> {
        override fun createFromParcel(parcel: Parcel): NavCompFingerPrintAuthDialogFragmentResults {
            return NavCompFingerPrintAuthDialogFragmentResults(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NavCompFingerPrintAuthDialogFragmentResults?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NavCompFingerPrintAuthDialogFragmentResults> = Creator()
    }
}
