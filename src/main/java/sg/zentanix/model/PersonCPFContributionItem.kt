/*
 * Holds one contribution record that Moshi builds from JSON through a generated adapter and that
 * Android passes between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * handle the four fields in the same fixed order, so any change to one must be mirrored in the
 * other.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonCPFContributionItem (
    val date: Value?,
    val amount: DblValue?,
    val month: Value?,
    val employer: Value?
):Parcelable {

    // Each nullable field is preceded by an int marker: 0 for null, 1 for present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            date.writeToParcel(parcel, flags)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            month.writeToParcel(parcel, flags)
        }
        if (employer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            employer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PersonCPFContributionItem> {
        override fun createFromParcel(parcel: Parcel): PersonCPFContributionItem {
            // Arguments run left to right, so each readInt consumes the marker just before its
            // field; 0 gives null and reads nothing more for that field.
            return PersonCPFContributionItem(
                if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DblValue.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns size empty slots, e.g. 3 gives three nulls.
         */
        override fun newArray(size: Int): Array<PersonCPFContributionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonCPFContributionItem> = Creator()
    }

}
