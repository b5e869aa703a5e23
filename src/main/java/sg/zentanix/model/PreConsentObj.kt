/*
 * Pairs an optional integer preConsentFlag with an optional PreConsentContent and copies both
 * through an Android Parcel, each behind a presence marker.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreConsentObj(
    val preConsentFlag: Int? = null,
    val preConsentContent: PreConsentContent? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PreConsentObj> {
        const val PRE_CONSENT_ENABLED = 1
        const val PRE_CONSENT_ONCE_24HOURS = 2

        override fun createFromParcel(parcel: Parcel): PreConsentObj {
            // The first readInt is the presence marker and the second is the value, matching
            // writeToParcel. Flag 2 with no content is stored as 1, 2, 0.
            val preConsentFlag = if (parcel.readInt() == 0) null else parcel.readInt()
            val preConsentContent =
                if (parcel.readInt() == 0) null else PreConsentContent.CREATOR.createFromParcel(parcel)
            return PreConsentObj(preConsentFlag, preConsentContent)
        }

        override fun newArray(size: Int): Array<PreConsentObj?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker lets a null flag be told apart from a real 0, which a bare writeInt could not
        // express.
        if (preConsentFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preConsentFlag)
        }
        if (preConsentContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preConsentContent.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
