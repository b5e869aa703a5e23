/*
 * Holds one consent record that a generated Moshi adapter maps from JSON keys such as "updatedby",
 * and that Android can pass between components as a Parcelable. writeToParcel writes the six
 * nullable strings in constructor order, and Creator reads them back in that same order, so the
 * two sequences must change together.
 */
package sg.zentanix.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentObject (
    @Json(name = "category") val category: String?,
    @Json(name = "consent") val consent: String?,
    @Json(name = "updatedby") val updatedBy: String?,
    @Json(name = "updateddate") val updatedDate: String?,
    @Json(name = "createdby") val createdBy: String?,
    @Json(name = "createddate") val createdDate: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field may be null, and writeString and readString carry null through the parcel
     * unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(consent)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedDate)
        parcel.writeString(createdBy)
        parcel.writeString(createdDate)
    }

    class Creator : Parcelable.Creator<ConsentObject> {
        override fun createFromParcel(parcel: Parcel): ConsentObject {
            return ConsentObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConsentObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentObject> = Creator()
    }
}
