/*
 * Holds driving licence data decoded from JSON through a Moshi-generated adapter and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order. Each nullable nested object or Boolean is preceded by an int presence flag, 1 for present
 * and 0 for null. Nested items are written by their own writeToParcel and read back by their own
 * CREATOR. CREATOR.createFromParcel reads in exactly the same order, so the two methods must
 * always change together.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Driving Licence Model
 */
@JsonClass(generateAdapter = true)
data class DrivingLicenceModel(
        val revocation: DateItem?,
        val totaldemeritpoints: Value?,
        val disqualification: DateItem?,
        val qdl: DrivingLicenceItem?,
        val lastupdated: String?,
        val pdl: DrivingLicenceItem?,
        val source: String?,
        val classification: String?,
        val suspension: DateItem?,
        val unavailable: Boolean? = null,
        val error: Boolean? = null
) : Parcelable {

    /**
     * The order of writes here is the parcel format that createFromParcel depends on; adding or
     * reordering a field without mirroring it there corrupts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If revocation is null, only a single 0 is written and the reader skips the DateItem read
        // entirely.
        if (revocation != null) {
            parcel.writeInt(1)
            revocation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (totaldemeritpoints != null) {
            parcel.writeInt(1)
            totaldemeritpoints.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (disqualification != null) {
            parcel.writeInt(1)
            disqualification.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (qdl != null) {
            parcel.writeInt(1)
            qdl.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // Strings carry no separate flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(lastupdated)

        if (pdl != null) {
            parcel.writeInt(1)
            pdl.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(source)
        parcel.writeString(classification)

        if (suspension != null) {
            parcel.writeInt(1)
            suspension.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // A Boolean takes two ints to keep three states: true gives 1,1, false gives 1,0, and null
        // gives a single 0.
        if (unavailable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (unavailable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (error != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (error) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrivingLicenceModel> {
        override fun createFromParcel(parcel: Parcel): DrivingLicenceModel {

            val revocation = if (parcel.readInt() != 0) DateItem.CREATOR.createFromParcel(parcel) else null
            val totaldemeritpoints = if (parcel.readInt() != 0) Value.CREATOR.createFromParcel(parcel) else null
            val disqualification = if (parcel.readInt() != 0) DateItem.CREATOR.createFromParcel(parcel) else null
            val qdl = if (parcel.readInt() != 0) DrivingLicenceItem.CREATOR.createFromParcel(parcel) else null
            val lastupdated = parcel.readString()
            val pdl = if (parcel.readInt() != 0) DrivingLicenceItem.CREATOR.createFromParcel(parcel) else null
            val source = parcel.readString()
            val classification = parcel.readString()
            val suspension = if (parcel.readInt() != 0) DateItem.CREATOR.createFromParcel(parcel) else null
            // Reading 1,0 yields false, while a leading 0 yields null without consuming a second
            // int.
            val unavailable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val error = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            return DrivingLicenceModel(
                    revocation, totaldemeritpoints, disqualification, qdl,
                    lastupdated, pdl, source, classification, suspension,
                    unavailable, error)
        }

        /**
         * The array starts with every slot null, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<DrivingLicenceModel?> {
            return arrayOfNulls(size)
        }
    }
}
