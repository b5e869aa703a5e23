/*
 * Holds one child birth record that a Moshi-generated adapter decodes from JSON and that is passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * agree field by field on order and encoding. Nested Code and Value objects and Booleans carry an
 * int presence flag, while Strings need none. The companion also sorts records by dob serial.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildBirthRecordsModel(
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag, the layout Creator.createFromParcel reads back
        if (lifestatus != null) { parcel.writeInt(1); lifestatus.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        if (tob != null) { parcel.writeInt(1); tob.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        if (sex != null) { parcel.writeInt(1); sex.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        // Strings carry no flag because writeString and readString encode null themselves.
        parcel.writeString(source)
        parcel.writeString(classification)
        if (birthcertno != null) { parcel.writeInt(1); birthcertno.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        if (dob != null) { parcel.writeInt(1); dob.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        if (name != null) { parcel.writeInt(1); name.writeToParcel(parcel, flags) } else parcel.writeInt(0)
        parcel.writeString(lastupdated)
        // A Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and null writes a
        // lone 0.
        if (unavailable != null) { parcel.writeInt(1); parcel.writeInt(if (unavailable) 1 else 0) } else parcel.writeInt(0)
        if (error != null) { parcel.writeInt(1); parcel.writeInt(if (error) 1 else 0) } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildBirthRecordsModel> = Creator()

        /**
         * sortedWith returns a new list and is stable, so records with equal keys keep their input
         * order.
         */
        fun sortList(items: List<ChildBirthRecordsModel>): List<ChildBirthRecordsModel> {
            val list = items.sortedWith(comparator)
            return list
        }

        /**
         * compareBy ranks a null key lowest, so a record with no dob, or a null serial, comes
         * before any record that has one.
         */
        val comparator = compareBy<ChildBirthRecordsModel>(
            { it.dob?.serial }
        )
    }

    class Creator : Parcelable.Creator<ChildBirthRecordsModel> {
        override fun createFromParcel(parcel: Parcel): ChildBirthRecordsModel {
            // A zero flag marks a null field
            val lifestatus = if (parcel.readInt() != 0) Code.CREATOR.createFromParcel(parcel) else null
            val tob = if (parcel.readInt() != 0) Value.CREATOR.createFromParcel(parcel) else null
            val sex = if (parcel.readInt() != 0) Code.CREATOR.createFromParcel(parcel) else null
            val source = parcel.readString()
            val classification = parcel.readString()
            val birthcertno = if (parcel.readInt() != 0) Value.CREATOR.createFromParcel(parcel) else null
            val dob = if (parcel.readInt() != 0) Value.CREATOR.createFromParcel(parcel) else null
            val name = if (parcel.readInt() != 0) Value.CREATOR.createFromParcel(parcel) else null
            val lastupdated = parcel.readString()
            // Each read must mirror a write in writeToParcel, or every later field is misread.
            val unavailable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // Kotlin evaluates arguments left to right, so the inline reads for error still follow
            // those for unavailable.
            return ChildBirthRecordsModel(lifestatus, tob, sex, source, classification, birthcertno, dob, name, lastupdated, unavailable, if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        /**
         * Gives the platform a null-filled array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<ChildBirthRecordsModel?> {
            val models = arrayOfNulls<ChildBirthRecordsModel>(size)
            return models
        }
    }
}
