/*
 * Holds an authentication notification's details so Moshi's generated adapter can decode them from
 * JSON and Android can pass them between components as a Parcelable. The parcel write and read
 * must keep the same field order, with an int flag before the optional nested device info.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthNotificationData(
    @JvmField @field:Transient var messageId : String = "",
    @JvmField var used_device_info : UsedDeviceInfo?,
    @JvmField var expiry_time : Long,
    @JvmField var agency_acronym : String?,
    @JvmField var requested_time : String?,
    @JvmField var eservice_name : String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(messageId)
            // Writes 1 and then the device info, or just 0 when it is null, so the reader knows
            // whether to decode one.
            when (used_device_info) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    used_device_info?.writeToParcel(this, flags)
                }
            }
            writeLong(expiry_time)
            writeString(agency_acronym)
            writeString(requested_time)
            writeString(eservice_name)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthNotificationData> {
        override fun createFromParcel(parcel: Parcel): AuthNotificationData {
            // Reads fields in exactly the order writeToParcel wrote them.
            return AuthNotificationData(
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> UsedDeviceInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
