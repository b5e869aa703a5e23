/*
 * Holds a registration reference, a CSR and a form factor id, serialized to JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CsrCertRequestObject(
    val reg_ref: String?,
    val csr: String?,
    val form_factor_id: String?
) : Parcelable {
    /** Implement Parcelable */
    override fun describeContents() = 0
    /**
     * Writes the three fields in declaration order, and createFromParcel reads them back by
     * position, so both orders must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(reg_ref)
        writeString(csr)
        writeString(form_factor_id)
    }

    companion object CREATOR : Parcelable.Creator<CsrCertRequestObject> {
        /**
         * The fields are nullable, so null strings written by writeToParcel come back as null.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CsrCertRequestObject(
                readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<CsrCertRequestObject?> {
            return arrayOfNulls(size)
        }
    }

}
