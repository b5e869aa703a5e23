/*
 * Holds a declaration text and a hyperlink text as a footer item of the family list, and lets
 * Android copy it through a Parcel: writeToParcel writes both strings and Creator reads them back
 * in the same order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class SafeEntryFamilyCheckInDeclarationListFooter(val declarationString: String,
                                        val hyperLinkText: String): SafeEntryManageFamilyListHeaderFooter(),
    Parcelable {
    class Creator : Parcelable.Creator<SafeEntryFamilyCheckInDeclarationListFooter> {
        override fun createFromParcel(parcel: Parcel): SafeEntryFamilyCheckInDeclarationListFooter {
            // Reads must follow the write order in writeToParcel; the !! throws if the parcel
            // yields a null string.
            val declarationString = parcel.readString()!!
            val hyperLinkText = parcel.readString()!!
            return SafeEntryFamilyCheckInDeclarationListFooter(declarationString, hyperLinkText)
        }

        override fun newArray(size: Int): Array<SafeEntryFamilyCheckInDeclarationListFooter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeEntryFamilyCheckInDeclarationListFooter> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(declarationString)
        parcel.writeString(hyperLinkText)
    }

}
