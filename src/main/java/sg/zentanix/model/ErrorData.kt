/*
 * Carries an error code and description that Moshi can read from JSON and Android can pass between
 * components as a Parcelable, along with the known code strings and a helper that strips their
 * prefix.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Both fields are nullable, so a null written by writeToParcel reads back as null.
 */
@JsonClass(generateAdapter = true)
data class ErrorData(val code: String?, val description: String?) : Parcelable {
    companion object {
        const val STATUS_ERROR = "ERROR"
        const val STATUS_SUCCESS = "SUCCESS"
        const val ERROR_OCCURRED = "SPCP000"
        const val GENERIC_ERROR_OCCURRED = "SPCP000A"
        const val DB_ERROR_OCCURRED = "SPCP000B"
        const val LDAP_ERROR_OCCURRED = "SPCP000C"
        const val TRUST_CENTRE_GENERAL_ERROR = "SPCP008A"
        const val TRUST_CENTRE_CONNECT_TIMEOUT_ERROR = "SPCP008B"
        const val TRUST_CENTRE_READ_TIMEOUT_ERROR = "SPCP008C"
        const val TRUST_CENTRE_SPECIFIC_ERROR = "SPCP008D"
        const val CODE_INVALID_EXPIRED = "SPCP001"
        const val CODE_CONSUMED = "SPCP002"
        const val INVALID_USER = "SPCP003"
        const val DIGITAL_SIGNATURE_MISMATCH = "SPCP009"
        const val USER_NOT_REGISTERED = "SPCP004A"
        const val TERMINATED_USER = "SPCP004B"
        const val SUSPENDED_USER = "SPCP004C"
        const val DORMANT_USER = "SPCP004D"
        const val INVALID_RP = "SPCP004E"
        const val INVALID_SOFTTOKEN_USER = "SPCP005"
        const val TS_UID_MISATCH = "SPCP006"
        const val TS_UID_MISATCH_CPM = "SPCP006B"
        const val TS_DOES_NOT_EXIST = "SPCP007"
        const val TA_CERT_EXPIRED = "SPCP011"

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorData> = Creator()

        /**
         * Strips only a leading SPCP, so "SPCP008B" gives "008B", while any other string, such as
         * "ABC", comes back unchanged.
         */
        fun getErrorValue(err: String): String {
            return if (err.startsWith("SPCP")) {
                err.substring(4)
            } else {
                err
            }
        }
    }

    class Creator : Parcelable.Creator<ErrorData> {
        override fun createFromParcel(parcel: Parcel): ErrorData {
            // Reads must follow the write order in writeToParcel, code then description; changing
            // the order on either side swaps the fields.
            return ErrorData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }
}
