/*
 * Carries one registration's identity fields so they can be parsed from JSON by a Moshi-generated
 * adapter and handed between Android components as a Parcelable. The CREATOR rebuilds an instance
 * by reading seven strings and one int in the exact order writeToParcel writes them, so the two
 * must change together.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class RegistrationObject(
    val ffid: String?,
    val nric: String?,
    val fullname: String?,
    val dob: String?,
    val myinfo: String?,
    val uuid: String?,
    val regRef: String?,
    val isFacialBioOnboarding: Boolean
) : Parcelable {
    companion object {
        const val CLAIM_NRIC = "nric"
        const val CLAIM_FFID = "form_factor_id"
        const val CLAIM_FULL_NAME = "full_name"
        const val CLAIM_DOB = "dob"
        const val CLAIM_MYINFO = "myinfo"
        const val CLAIM_UUID = "uuid"
        const val CLAIM_REG_REF = "reg_ref"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationObject> {
            override fun createFromParcel(parcel: Parcel): RegistrationObject {
                // Reads come back in constructor order; any nonzero int yields true for
                // isFacialBioOnboarding.
                return RegistrationObject(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RegistrationObject?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * True only for the exact, case-sensitive string "true"; null, "TRUE" or "1" all give false.
     */
    fun hasMyInfo(): Boolean {
        return myinfo?.equals("true") ?: false
    }

    /**
     * Zero marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ffid)
        parcel.writeString(nric)
        parcel.writeString(fullname)
        parcel.writeString(dob)
        parcel.writeString(myinfo)
        parcel.writeString(uuid)
        parcel.writeString(regRef)
        // The flag travels as 1 or 0 and is decoded by the nonzero check in createFromParcel.
        parcel.writeInt(if (isFacialBioOnboarding) 1 else 0)
    }
}
