/*
 * Holds a status reply for a user's form factor and its certificates, built from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel
 * writes the three strings, then the certificate count, then each item. Creator.createFromParcel
 * reads them back in exactly that order, so the two methods must change together.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CertStatusesResponse(
        val user_id: String,
        val form_factor_id: String,
        val form_factor_status: String,
        val certificates: List<CertStatusesRequestItem>
) : Parcelable {

    companion object {
        const val STATUS_UNKNOWN = "UNKNOWN"
        const val STATUS_INACTIVE = "INACTIVE"
        const val STATUS_REVOKED = "REVOKED"

        @JvmField
        val CREATOR: Parcelable.Creator<CertStatusesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<CertStatusesResponse> {
        override fun createFromParcel(parcel: Parcel): CertStatusesResponse {
            // The !! throws if a null string is read, which cannot come from writeToParcel because
            // these fields are non-null.
            val user_id: String = parcel.readString()!!
            val form_factor_id: String = parcel.readString()!!
            val form_factor_status: String = parcel.readString()!!

            // The count sizes the list and bounds the loop. Each item then reads its own fields
            // from the parcel.
            val size = parcel.readInt()
            val certificates = ArrayList<CertStatusesRequestItem>(size)
            for(i in 0 until size) {
                val item = CertStatusesRequestItem.CREATOR.createFromParcel(parcel)
                certificates.add(item)
            }

            return CertStatusesResponse(user_id, form_factor_id, form_factor_status, certificates)
        }

        override fun newArray(size: Int): Array<CertStatusesResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(form_factor_id)
        parcel.writeString(form_factor_status)

        // The count goes first so the reader knows how many items follow, for example 2 and then
        // two items.
        parcel.writeInt(certificates.size)
        for(item in certificates) {
            item.writeToParcel(parcel, flags)
        }
    }
}
