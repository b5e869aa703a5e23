/*
 * Holds the seven values of a transaction-signing consent reply so that Moshi can build it from
 * JSON and Android can pass it between components inside a Parcel. writeToParcel writes the flag
 * as an int and then the six strings in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order, so the two methods must always change together.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TxnSigningConsentResponse(
    var loading: Boolean,
    var clientname: String,
    var domainStr: String,
    var dateStr: String,
    var timeStr: String,
    var refNoStr: String,
    var instructionStr: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TxnSigningConsentResponse> = Creator()
    }

    class Creator : Parcelable.Creator<TxnSigningConsentResponse> {

        override fun createFromParcel(parcel: Parcel): TxnSigningConsentResponse {
            // Each readString()!! throws if a null string was stored, and the argument order must
            // mirror writeToParcel field for field.
            return TxnSigningConsentResponse(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TxnSigningConsentResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 because createFromParcel rebuilds it with readInt() != 0.
        parcel.writeInt((if (loading) 1 else 0))
        parcel.writeString(clientname)
        parcel.writeString(domainStr)
        parcel.writeString(dateStr)
        parcel.writeString(timeStr)
        parcel.writeString(refNoStr)
        parcel.writeString(instructionStr)
    }

    override fun describeContents(): Int {
        return 0
    }
}
