package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

// Parcelable wrapper around a nullable Double; a leading int flag marks whether a value follows.
@JsonClass(generateAdapter = true)
data class DblValue(val value: Double?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(value) }
    }
    /**
     * Android finds this creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DblValue> {
        /**
         * Must mirror writeToParcel: read the int flag first, then a double only when the flag is
         * nonzero.
         */
        override fun createFromParcel(parcel: Parcel): DblValue =
            DblValue(if (parcel.readInt() == 0) null else parcel.readDouble())
        override fun newArray(size: Int): Array<DblValue?> = arrayOfNulls(size)
    }
}
