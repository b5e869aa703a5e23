/*
 * Holds one nullable string that a generated Moshi adapter reads from JSON and that passes between
 * Android components as a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Value(
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Value> {
        /**
         * Reads back the one string that writeToParcel wrote, so the two must change together.
         */
        override fun createFromParcel(parcel: Parcel): Value = Value(parcel.readString())

        override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = Creator()
    }
}
