/*
 * Carries the fields of a QR login consent screen across Android component boundaries as a Parcel
 * and, through Moshi, as JSON. The Parcel writer and the Creator depend on one fixed field order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrloginConsentResponse(
    var loading: Boolean,
    var clientname: String,
    var domainStr: String,
    var dateStr: String,
    var timeStr: String,
    var expirystate: Boolean

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as the ints 1 and 0, and the Creator turns them back with != 0.
        parcel.writeInt(if (loading) 1 else 0)
        parcel.writeString(clientname)
        parcel.writeString(domainStr)
        parcel.writeString(dateStr)
        parcel.writeString(timeStr)
        parcel.writeInt(if (expirystate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QrloginConsentResponse> {
        override fun createFromParcel(parcel: Parcel): QrloginConsentResponse {
            // Reads must follow writeToParcel exactly (int, four strings, int), or values land in
            // the wrong fields.
            return QrloginConsentResponse(
                parcel.readInt() != 0,
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<QrloginConsentResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrloginConsentResponse> = Creator()
    }
}
