package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A venue from the check-in search or history (JSON key "venueId" holds appId). The constructor
 * holds what the server sends and the store keeps; displayName, isFavourite and the list state
 * (isFirstLast, listSize, position) are set after construction.
 */
@JsonClass(generateAdapter = true)
data class SafeEntryQueryResponseVenueItem(
    val venueName: String = "",
    @Json(name = "venueId") val appId: String,
    val tenantId: String,
    val postalCode: String = "",
    val address: String = "",
    val tenantName: String = "",
    val distance: Int = -1,
    val count: Int = 0,
    val source: String = "",
    val checkInTime: Long = 0,
    val groupSubs: List<SafeEntryCheckInFamilyMemberObject>? = null,
) : Parcelable {
    var displayName: String = ""
    var isFavourite: Boolean = false
    var isFirstLast: Boolean? = null
    var listSize: Int = 0
    var position: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(venueName)
        parcel.writeString(appId)
        parcel.writeString(tenantId)
        parcel.writeString(postalCode)
        parcel.writeString(address)
        parcel.writeString(tenantName)
        parcel.writeInt(distance)
        parcel.writeInt(count)
        parcel.writeString(source)
        parcel.writeLong(checkInTime)
        parcel.writeValue(groupSubs)
        parcel.writeString(displayName)
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeValue(isFirstLast)
        parcel.writeInt(listSize)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeEntryQueryResponseVenueItem> = object : Parcelable.Creator<SafeEntryQueryResponseVenueItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = SafeEntryQueryResponseVenueItem(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readLong(),
                parcel.readValue(SafeEntryCheckInFamilyMemberObject::class.java.classLoader)
                    as List<SafeEntryCheckInFamilyMemberObject>?,
            ).apply {
                displayName = parcel.readString()!!
                isFavourite = parcel.readInt() != 0
                isFirstLast = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                listSize = parcel.readInt()
                position = parcel.readInt()
            }

            override fun newArray(size: Int): Array<SafeEntryQueryResponseVenueItem?> = arrayOfNulls(size)
        }
    }
}
