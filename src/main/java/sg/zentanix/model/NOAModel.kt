/*
 * Holds one record from JSON through a Moshi adapter and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order and createFromParcel reads
 * them back in that same order. Each nullable object or Boolean is preceded by an int flag, 0 for
 * null and 1 for present.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class NOAModel(
    val yearofassessment: Value?,
    val lastupdated: String?,
    val source: String?,
    val classification: String?,
    val amount: DblValue?,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<NOAModel> {
        override fun createFromParcel(parcel: Parcel): NOAModel {
            // A nonzero flag means a Value follows, and it must be read in full before the next
            // string.
            val yearofassessment = if(parcel.readInt() != 0) Value.CREATOR.createFromParcel(parcel) else null
            var lastupdated = parcel.readString()
            var source = parcel.readString()
            var classification = parcel.readString()
            val amount = if(parcel.readInt() != 0) DblValue.CREATOR.createFromParcel(parcel) else null
            // Each Boolean takes two ints, a flag and then the value, so null, false and true stay
            // distinct; for example, false is written as 1 then 0.
            var unavailable = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            var error = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            return NOAModel(yearofassessment, lastupdated, source, classification, amount, unavailable, error)
        }

        override fun newArray(size: Int): Array<NOAModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel carries no field names, so moving one write here without the matching read
        // shifts every later field.
        if (yearofassessment == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            yearofassessment.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastupdated)
        parcel.writeString(source)
        parcel.writeString(classification)
        if (amount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        if (unavailable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (unavailable) 1 else 0)
        }
        if (error == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (error) 1 else 0)
        }
    }
}
