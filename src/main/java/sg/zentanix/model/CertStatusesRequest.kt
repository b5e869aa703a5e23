/*
 * Holds a certificate-status request of user id, form factor id and certificate items, converted
 * to JSON by a Moshi-generated adapter and carried through Android Parcels, where writeToParcel
 * and the parcel constructor must keep the same field order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CertStatusesRequest (
    val user_id: String,
    val form_factor_id: String,
    val certificates:List<CertStatusesRequestItem>
    ) : Parcelable {
    /**
     * The non-null assertions throw if either string reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<CertStatusesRequestItem>().apply {

        // Reads the count written by writeToParcel, then that many items in order.
        repeat(parcel.readInt()) {
            add(CertStatusesRequestItem.CREATOR.createFromParcel(parcel))
        }

        }
    ) {}



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(form_factor_id)

        parcel.writeInt(certificates.size)

        certificates.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CertStatusesRequest> {
        override fun createFromParcel(parcel: Parcel): CertStatusesRequest {
            return CertStatusesRequest(parcel)
        }

        override fun newArray(size: Int): Array<CertStatusesRequest?> {
            return arrayOfNulls(size)
        }

    }
}
