/*
 * Holds sgId consent screen data that Moshi can read from JSON and Android can pass in a Parcel.
 * writeToParcel and createFromParcel must use the same field order: loading as an int flag, three
 * strings, then the scope list.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SgIdAuthConsentResponse(
    var loading: Boolean,
    var clientNameStr: String,
    var purposeStr: String,
    var domainStr: String,
    var scope: List<String>?
) : Parcelable {
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.run {
            // The flag is stored as an int, so true becomes 1, and on reading any non-zero int
            // counts as true.
            writeInt(if (loading) 1 else 0)
            writeString(clientNameStr)
            writeString(purposeStr)
            writeString(domainStr)
            // A null scope is written so that createStringArrayList reads it back as null.
            writeStringList(scope)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SgIdAuthConsentResponse> {
        override fun createFromParcel(parcel: Parcel): SgIdAuthConsentResponse {
            return SgIdAuthConsentResponse(
                loading = parcel.readInt() != 0,
                clientNameStr = parcel.readString()!!,
                purposeStr = parcel.readString()!!,
                domainStr = parcel.readString()!!,
                scope = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SgIdAuthConsentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
