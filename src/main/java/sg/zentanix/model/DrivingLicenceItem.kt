/*
 * Holds a driving licence record that Moshi reads from JSON through a generated adapter, and
 * carries it between Android components through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must walk the six fields in the same order, so adding, removing or
 * reordering a field means changing both together.
 */
package sg.zentanix.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrivingLicenceItem(
    val classes: List<DrivingLicenceClassItem>?,
    val expirydate: Value?,
    val validity: Code?,
    val serialno: Value?,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (classes != null) {
            parcel.writeInt(1)
            // The count is written before the elements so the reader can size the list, and an
            // empty list is written as 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(classes.size)
            classes.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (expirydate != null) {
            parcel.writeInt(1)
            expirydate.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (validity != null) {
            parcel.writeInt(1)
            validity.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (serialno != null) {
            parcel.writeInt(1)
            serialno.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (unavailable != null) {
            parcel.writeInt(1)
            // A present true is written as 1, 1 and a present false as 1, 0.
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

    companion object CREATOR : Parcelable.Creator<DrivingLicenceItem> {

        override fun createFromParcel(parcel: Parcel): DrivingLicenceItem {
            return DrivingLicenceItem(
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { _ -> parcelableCreator<DrivingLicenceClassItem>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Every entry of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<DrivingLicenceItem?> {
            return arrayOfNulls(size)
        }

    }

}
