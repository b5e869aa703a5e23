/*
 * Holds an optional start and end Value parsed from JSON by a generated Moshi adapter, and parcels
 * each as a presence flag followed by its data.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class DateItem(
    val startdate: Value?,
    val enddate: Value?
) : Parcelable {
    /**
     * A null field writes only the 0 flag, so nothing of it follows in the stream.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        if (startdate != null) {
            parcel.writeInt(1)
            startdate.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (enddate != null) {
            parcel.writeInt(1)
            enddate.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DateItem> {
        override fun createFromParcel(parcel: android.os.Parcel): DateItem {
            // Must mirror writeToParcel's order: start flag, start, end flag, end; any non-zero
            // flag means present.
            val hasStart = parcel.readInt()
            val start = if (hasStart != 0) Value.CREATOR.createFromParcel(parcel) else null

            val hasEnd = parcel.readInt()
            val end = if (hasEnd != 0) Value.CREATOR.createFromParcel(parcel) else null

            return DateItem(start, end)
        }

        override fun newArray(size: Int): Array<DateItem?> {
            return arrayOfNulls(size)
        }
    }
}
