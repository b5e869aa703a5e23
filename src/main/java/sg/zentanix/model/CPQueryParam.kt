/*
 * Carries query parameters between Android components by writing them into a Parcel and reading
 * them back in the same field order. Each nullable Int is written as a 1 or 0 presence flag,
 * followed by the value only when present.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class CPQueryParam(
    val uen: String,
    val categoryId: Int,
    val subCategoryId: Int?,
    val searchTerm: String? = null,
    val recordNo: Int? = null,
    val hiddenCategories: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uen)
        parcel.writeInt(categoryId)
        subCategoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(searchTerm)
        recordNo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(hiddenCategories)
    }

    companion object CREATOR : Parcelable.Creator<CPQueryParam> {
        /**
         * Reads must match writeToParcel exactly. A flag of 0 gives null without reading another
         * Int. The !! on uen holds because uen is non-null and is always written first.
         */
        override fun createFromParcel(parcel: Parcel) = CPQueryParam(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CPQueryParam?> {
            return arrayOfNulls(size)
        }
    }

}
