/*
 * Holds a CPF contributions record, which a Moshi-generated adapter can build from JSON, and
 * passes it between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in that same order, so the two must always change
 * together. Each history entry is written and read by PersonCPFContributionItem's own parcel
 * methods.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPFContributionsModel(
    val lastupdated: String?,
    val source: String?,
    val history: List<PersonCPFContributionItem>?,
    val classification: String?,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable {

    // Nullable values are written behind a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastupdated)
        parcel.writeString(source)
        if (history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets the reader presize its list and loop over the items. An empty list
            // writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(history.size)
            for (item in history) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(classification)
        if (unavailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, unavailable=false writes 1 then 0, which reads back as false.
            parcel.writeInt(if (unavailable) 1 else 0)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (error) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CPFContributionsModel> {
        override fun createFromParcel(parcel: Parcel): CPFContributionsModel {
            return CPFContributionsModel(
                lastupdated = parcel.readString(),
                source = parcel.readString(),
                history = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Each item reads only what its own writeToParcel wrote, so the fields after
                    // history stay aligned.
                    val size = parcel.readInt()
                    val items = ArrayList<PersonCPFContributionItem>(size)
                    repeat(size) {
                        items.add(PersonCPFContributionItem.CREATOR.createFromParcel(parcel))
                    }
                    items
                },
                classification = parcel.readString(),
                unavailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                error = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CPFContributionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
