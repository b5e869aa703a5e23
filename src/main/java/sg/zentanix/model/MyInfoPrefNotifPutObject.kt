/*
 * Holds two nullable notification preference strings, serialized to JSON by a Moshi-generated
 * adapter under lowercase keys and passed between Android components as a Parcelable; the parcel
 * writer and reader must keep the same field order.
 */
package sg.zentanix.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoPrefNotifPutObject(
    @Json(name = "profileupdatenotify") var profileUpdateNotify: String?,
    @Json(name = "eservicerequestnotify") var eServiceRequestNotify: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(profileUpdateNotify)
        writeString(eServiceRequestNotify)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MyInfoPrefNotifPutObject> {
        override fun createFromParcel(parcel: Parcel): MyInfoPrefNotifPutObject {
            // Reads the strings in the order writeToParcel wrote them, profile first, so
            // reordering either side would swap the two values.
            return MyInfoPrefNotifPutObject(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MyInfoPrefNotifPutObject?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoPrefNotifPutObject> = Creator()
    }
}
