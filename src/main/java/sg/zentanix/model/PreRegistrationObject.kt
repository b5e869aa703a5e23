/*
 * Holds eight nullable strings for a registration step, built from JSON through a Moshi-generated
 * adapter and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PreRegistrationObject(
        val nric: String?,
        val softToken2FARegMode: String?,
        val fullname: String?,
        val dob: String?,
        val myinfo: String?,
        val isamAccessToken: String?,
        val uuid: String?,
        val jwt: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreRegistrationObject> =
                object : Parcelable.Creator<PreRegistrationObject> {
                    // Reads the strings by position, so a new field must go at the same place here
                    // and in writeToParcel. Nulls written by writeString read back as null.
                    override fun createFromParcel(
                            source: Parcel
                    ):
                            PreRegistrationObject =
                            PreRegistrationObject(
                                    source.readString(),
                                    source.readString(),
                                    source.readString(),
                                    source.readString(),
                                    source.readString(),
                                    source.readString(),
                                    source.readString(),
                                    source.readString()
                            )

                    override fun newArray(size: Int): Array<PreRegistrationObject?> = arrayOfNulls(size)
                }
    }

    override fun describeContents(): Int = 0

    /**
     * This order sets the parcel layout. Swapping two writes would silently put, say, the dob
     * value into fullname on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(nric)
        writeString(softToken2FARegMode)
        writeString(fullname)
        writeString(dob)
        writeString(myinfo)
        writeString(isamAccessToken)
        writeString(uuid)
        writeString(jwt)
    }
}
