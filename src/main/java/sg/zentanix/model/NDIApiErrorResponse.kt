/*
 * Holds an error body returned by a remote API, parsed from JSON through a Moshi-generated adapter
 * and passed between Android components as a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NDIApiErrorResponse(
    val id: String?,
    val error: String?,
    val error_description: String?,
    val trace_id: String?
) : Parcelable {

    /**
     * Writes the four fields in declaration order; createFromParcel reads them back in that same
     * order, so changing either side alone would shift values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(error)
        parcel.writeString(error_description)
        parcel.writeString(trace_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NDIApiErrorResponse> {
        override fun createFromParcel(parcel: Parcel): NDIApiErrorResponse {
            return NDIApiErrorResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NDIApiErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val UNAUTHORIZED = "UNAUTHORIZED"
        const val CLIENT_SIDE_ERROR = "CLIENT_SIDE_ERROR"

        @JvmField
        val CREATOR: Parcelable.Creator<NDIApiErrorResponse> = Creator()
    }
}
