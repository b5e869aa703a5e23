/*
 * Holds one sponsored child's record, with nested Code and Value objects and plain strings and
 * flags, that can be built from JSON through Moshi and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and Creator.createFromParcel
 * reads them back in that same order. Each nullable Code, Value or Boolean is preceded by an int
 * presence marker, while strings go out unmarked. Adding, removing or reordering a field on only
 * one side shifts every later read.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the JSON adapter for this class from the constructor parameters.
 */
@JsonClass(generateAdapter = true)
data class SponsoredChildrenRecordsModel(

    val birthcountry: Code? = null,
    val lifestatus: Code? = null,
    val sex: Code? = null,
    val source: String? = null,
    val residentialstatus: Code? = null,
    val classification: String? = null,
    val nric: Value? = null,
    val nationality: Code? = null,
    val dob: Value? = null,
    val name: Value? = null,
    val lastupdated: String? = null,
    val unavailable: Boolean?,
    val error: Boolean? = null

) : Parcelable {

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes a 1 before a present nested object and then delegates to its own writeToParcel; a
     * null field writes a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (birthcountry != null) {
            dest.writeInt(1)
            birthcountry.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (lifestatus != null) {
            dest.writeInt(1)
            lifestatus.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (sex != null) {
            dest.writeInt(1)
            sex.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Strings carry no marker because Parcel.writeString records null itself and readString
        // returns it.
        dest.writeString(source)
        if (residentialstatus != null) {
            dest.writeInt(1)
            residentialstatus.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(classification)

        if (nric != null) {
            dest.writeInt(1)
            nric.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (nationality != null) {
            dest.writeInt(1)
            nationality.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (dob != null) {
            dest.writeInt(1)
            dob.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (name != null) {
            dest.writeInt(1)
            name.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(lastupdated)
        // Booleans take two ints: the marker and then 1 or 0. For example, unavailable=false
        // writes 1, 0, while null writes only 0.
        if (unavailable != null) {
            dest.writeInt(1)
            dest.writeInt(if (unavailable) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (error != null) {
            dest.writeInt(1)
            dest.writeInt(if (error) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredChildrenRecordsModel> = Creator()
    }

    class Creator : Parcelable.Creator<SponsoredChildrenRecordsModel> {

        /**
         * Returns an array of nulls; the framework fills the slots.
         */
        override fun newArray(size: Int): Array<SponsoredChildrenRecordsModel?> {
            return arrayOfNulls(size)
        }

        // Each nullable field is preceded by an int marker; 0 means the field is null.
        override fun createFromParcel(parcel: Parcel): SponsoredChildrenRecordsModel =
            SponsoredChildrenRecordsModel(
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                when {
                    // The value int is read only when the marker is nonzero, so a null consumes
                    // exactly the one int the writer emitted.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                when {
                    // Same two-step read for error, which is the last field written.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                }
            )

    }
}
