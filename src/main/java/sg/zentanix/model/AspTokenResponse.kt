/*
 * Carries a JSON-decoded token response and makes it parcelable by writing and reading its two
 * strings.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class AspTokenResponse(
    val access_token: String,
    val token_type: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<AspTokenResponse> {
        override fun createFromParcel(parcel: Parcel): AspTokenResponse {
            // Reads in the same order that writeToParcel writes: access_token first, then
            // token_type.
            var access_token = parcel.readString()
            var token_type = parcel.readString()
            // A null string in the parcel throws NullPointerException at the !! assertions.
            return AspTokenResponse(access_token!!, token_type!!)
        }

        override fun newArray(size: Int): Array<AspTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
    }
}
