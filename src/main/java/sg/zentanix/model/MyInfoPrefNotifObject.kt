/*
 * Holds two notification preference strings plus who created and last updated the record and when,
 * parsed from JSON by a Moshi-generated adapter that maps the lowercase keys. It also travels
 * between Android components as a Parcelable, written by writeToParcel and rebuilt by the nested
 * Creator exposed through CREATOR.
 */
package sg.zentanix.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoPrefNotifObject(
    @Json(name = "profileupdatenotify") val profileUpdateNotify: String?,
    @Json(name = "eservicerequestnotify") val eServiceRequestNotify: String?,
    @Json(name = "updatedby") val updatedBy: String?,
    @Json(name = "updateddate") val updatedDate: String?,
    @Json(name = "createdby") val createdBy: String?,
    @Json(name = "createddate") val createdDate: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format: createFromParcel reads the same six strings in the same
     * sequence, so any reordering or added field must change both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(profileUpdateNotify)
            writeString(eServiceRequestNotify)
            writeString(updatedBy)
            writeString(updatedDate)
            writeString(createdBy)
            writeString(createdDate)
        }
    }

    class Creator : Parcelable.Creator<MyInfoPrefNotifObject> {
        override fun createFromParcel(parcel: Parcel): MyInfoPrefNotifObject {
            return MyInfoPrefNotifObject(
                profileUpdateNotify = parcel.readString(),
                eServiceRequestNotify = parcel.readString(),
                updatedBy = parcel.readString(),
                updatedDate = parcel.readString(),
                createdBy = parcel.readString(),
                createdDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyInfoPrefNotifObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcel looks up the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoPrefNotifObject> = Creator()
    }
}
