/*
 * Carries two scam-warning settings, defaulting to false and 0, readable from JSON and passable as
 * a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScamWarningObj(
    val appLinkToLoginShortcut: Boolean = false,
    val scamLoading: Int = 0,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as int 1 or 0 and read back by comparing with 0; the constructor
        // reads in the same order as this writes.
        parcel.writeInt(if (appLinkToLoginShortcut) 1 else 0)
        parcel.writeInt(scamLoading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScamWarningObj> {
            override fun createFromParcel(parcel: Parcel): ScamWarningObj {
                return ScamWarningObj(parcel)
            }

            override fun newArray(size: Int): Array<ScamWarningObj?> {
                return arrayOfNulls(size)
            }
        }
    }
}
