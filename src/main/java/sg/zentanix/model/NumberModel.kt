/*
 * Holds a number lookup result that Moshi can build from JSON and Android can pass through a
 * Parcel. writeToParcel and Creator.createFromParcel are a matched pair: fields go out in a fixed
 * order, and the reader must take them back in exactly that order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class NumberModel(
    val lastupdated: String,
    val source: String,
    val classification: String,
    val areacode: sg.zentanix.model.Value?,
    val prefix: sg.zentanix.model.Value,
    val nbr: sg.zentanix.model.Value?,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastupdated)
        parcel.writeString(source)
        parcel.writeString(classification)
        // A presence int of 1 or 0 comes before each nullable field, so the reader knows whether a
        // payload follows; prefix is non-null and is written with no flag.
        if (areacode != null) {
            parcel.writeInt(1)
            areacode.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        prefix.writeToParcel(parcel, flags)
        if (nbr != null) {
            parcel.writeInt(1)
            nbr.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A nullable Boolean takes two ints when present: true writes 1, 1 and false writes 1, 0,
        // while null writes a single 0.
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

    class Creator : Parcelable.Creator<NumberModel> {
        override fun createFromParcel(parcel: Parcel): NumberModel {
            // Reads fields in the same order that writeToParcel writes them; each !! throws if
            // that string was written as null.
            return NumberModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) sg.zentanix.model.Value.CREATOR.createFromParcel(parcel) else null,
                sg.zentanix.model.Value.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) sg.zentanix.model.Value.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<NumberModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberModel> = Creator()
    }

    /**
     * Shows only nbr when the area code or its value is null or empty; otherwise it shows the area
     * code value and nbr with a space between them.
     */
    override fun toString(): String {
        return if (areacode?.value.isNullOrEmpty()
        ) "$nbr"
        else "${areacode?.value} $nbr"
    }
}
