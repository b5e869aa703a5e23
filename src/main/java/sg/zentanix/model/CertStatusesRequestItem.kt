package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter, and with no renaming annotations the JSON keys are the
 * property names, so serial_number stays snake_case.
 */
@JsonClass(generateAdapter = true)
data class CertStatusesRequestItem(
    val serial_number: String,
    val type: String,
    val status: String? = null
) : Parcelable {

    companion object {
        const val TYPE_AUTH_CERT = "AUTHENTICATION"
        const val TYPE_SIGNING_CERT = "DIGITAL_SIGNING"

        @JvmField
        val CREATOR: Parcelable.Creator<CertStatusesRequestItem> = Creator()
    }

    class Creator : Parcelable.Creator<CertStatusesRequestItem> {
        override fun createFromParcel(parcel: Parcel): CertStatusesRequestItem {
            // Reads fields in the order writeToParcel writes them. A null serial_number or type
            // fails the !! check, while status may stay null.
            return CertStatusesRequestItem(
                serial_number = parcel.readString()!!,
                type = parcel.readString()!!,
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CertStatusesRequestItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match createFromParcel's read order.
        parcel.writeString(serial_number)
        parcel.writeString(type)
        parcel.writeString(status)
    }
}
