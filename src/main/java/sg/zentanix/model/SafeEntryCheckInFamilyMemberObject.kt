/*
 * Holds a sub and subType pair; Moshi generates its JSON adapter, and Parcelable lets instances
 * pass between Android components.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SafeEntryCheckInFamilyMemberObject(
    val sub: String,
    val subType: String = "uinfin"
) :
    Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null string becomes empty,
     * so subType then gets "" rather than the "uinfin" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sub)
        parcel.writeString(subType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SafeEntryCheckInFamilyMemberObject> {
        override fun createFromParcel(parcel: Parcel): SafeEntryCheckInFamilyMemberObject {
            return SafeEntryCheckInFamilyMemberObject(parcel)
        }

        override fun newArray(size: Int): Array<SafeEntryCheckInFamilyMemberObject?> {
            return arrayOfNulls(size)
        }
    }
}
