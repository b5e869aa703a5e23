/*
 * Holds certificate subject and issuer fields as nullable strings and passes them between Android
 * components through a Parcel. writeToParcel writes the fourteen fields in declaration order, and
 * CREATOR.createFromParcel reads them back by position in that same order. Both lists must stay
 * aligned: reordering, adding or removing a field on only one side shifts every later value into
 * the wrong property.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class CertDetails(
    val subjectName: String? = null,
    val subjectNric: String? = null,
    val subjectUniqueID: String? = null,
    val subjectOrg: String? = null,
    val subjectCountry: String? = null,
    val issuerCountry: String? = null,
    val issuerOrg: String? = null,
    val issuerUniqueID: String? = null,
    val issuerCommonName: String? = null,
    val issuerSerialNum: String? = null,
    val issuerAlgorithmEnc: String? = null,
    val issuerAlgorithmHash: String? = null,
    val issuerAlgorithmOid: String? = null,
    val issuerExpiry: String? = null
) : Parcelable {

    /**
     * Parcel.writeString accepts null, so absent fields come back as null rather than as empty
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectName)
        parcel.writeString(subjectNric)
        parcel.writeString(subjectUniqueID)
        parcel.writeString(subjectOrg)
        parcel.writeString(subjectCountry)
        parcel.writeString(issuerCountry)
        parcel.writeString(issuerOrg)
        parcel.writeString(issuerUniqueID)
        parcel.writeString(issuerCommonName)
        parcel.writeString(issuerSerialNum)
        parcel.writeString(issuerAlgorithmEnc)
        parcel.writeString(issuerAlgorithmHash)
        parcel.writeString(issuerAlgorithmOid)
        parcel.writeString(issuerExpiry)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because that is the static field the Parcelable framework
     * looks up when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<CertDetails> {
        override fun createFromParcel(parcel: Parcel): CertDetails {
            // Arguments are positional and follow both the constructor order and the write order
            // above, so the third readString, for example, fills subjectUniqueID.
            return CertDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<CertDetails?> {
            return arrayOfNulls(size)
        }
    }
}
