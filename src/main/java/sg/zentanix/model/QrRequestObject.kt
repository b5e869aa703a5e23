/*
 * Carries five nullable strings of a QR request, read from JSON through Moshi's generated adapter
 * and passed between Android components as a Parcelable; writeToParcel and Creator must keep the
 * same field order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrRequestObject(
    val ts: String?,
    val transactionId: String?,
    val serverNodeId: String?,
    val userId: String?,
    val system: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field is written as null and read back as null, so every field survives the round
        // trip.
        parcel.writeString(ts)
        parcel.writeString(transactionId)
        parcel.writeString(serverNodeId)
        parcel.writeString(userId)
        parcel.writeString(system)
    }

    class Creator : Parcelable.Creator<QrRequestObject> {
        override fun createFromParcel(parcel: Parcel) = QrRequestObject(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<QrRequestObject?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable machinery requires to
         * rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QrRequestObject> = Creator()
    }
}
