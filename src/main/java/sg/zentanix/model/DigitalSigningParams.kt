/*
 * Passes two nullable signing strings between Android components as a Parcelable, writing and
 * reading them in one fixed order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class DigitalSigningParams(val authString: String?, val signingType: String?): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is the contract here: createFromParcel reads authString first, so swapping these
        // writes would swap the two fields.
        parcel.writeString(authString)
        parcel.writeString(signingType)
    }

    class Creator : Parcelable.Creator<DigitalSigningParams> {
        override fun createFromParcel(parcel: Parcel) =
            DigitalSigningParams(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DigitalSigningParams?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android locates the creator through this static field, which is why it is marked
         * JvmField.
         */
        @JvmField val CREATOR: Parcelable.Creator<DigitalSigningParams> = Creator()
    }
}
