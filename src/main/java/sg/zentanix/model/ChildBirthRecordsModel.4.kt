/*
 * Defines a birth-record model that Moshi turns to and from JSON through a generated adapter, and
 * that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same nine fields in the same order. The unavailable and error flags
 * travel only through JSON, so a copy read back from a parcel has both set to null.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChildBirthRecordsModel(
    val lifestatus: Code?,
    val tob: Value?,
    val sex: Code?,
    val source: String?,
    val classification: String?,
    val birthcertno: Value?,
    val dob: Value?,
    val name: Value?,
    val lastupdated: String?,
    val unavailable: Boolean?,
    val error: Boolean?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Code::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Code::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readString(),
        // unavailable and error are not written to the parcel
        null,
        null
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for the creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildBirthRecordsModel> {
            override fun createFromParcel(parcel: Parcel): ChildBirthRecordsModel {
                return ChildBirthRecordsModel(parcel)
            }

            // Returns an array filled with nulls, which the framework then fills as it reads each
            // element.
            override fun newArray(size: Int): Array<ChildBirthRecordsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Parcelable and String writes let null fields round-trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(lifestatus, flags)
        dest.writeParcelable(tob, flags)
        dest.writeParcelable(sex, flags)
        dest.writeString(source)
        dest.writeString(classification)
        dest.writeParcelable(birthcertno, flags)
        dest.writeParcelable(dob, flags)
        dest.writeParcelable(name, flags)
        dest.writeString(lastupdated)
    }


    /**
     * Compares all eleven properties, so a parcel round trip gives an equal object only when
     * unavailable and error were both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildBirthRecordsModel) return false
        if (lifestatus != other.lifestatus) return false
        if (tob != other.tob) return false
        if (sex != other.sex) return false
        if (source != other.source) return false
        if (classification != other.classification) return false
        if (birthcertno != other.birthcertno) return false
        if (dob != other.dob) return false
        if (name != other.name) return false
        if (lastupdated != other.lastupdated) return false
        if (unavailable != other.unavailable) return false
        if (error != other.error) return false
        return true
    }

    /**
     * Uses the same eleven fields as equals, with 0 for null; for example, all-null fields give 0.
     */
    override fun hashCode(): Int {
        var result = lifestatus?.hashCode() ?: 0
        result = 31 * result + (tob?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (classification?.hashCode() ?: 0)
        result = 31 * result + (birthcertno?.hashCode() ?: 0)
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (lastupdated?.hashCode() ?: 0)
        result = 31 * result + (unavailable?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }
}
