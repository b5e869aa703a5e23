/*
 * Carries a person data string with consent, timestamp, category and financial values, and
 * converts it to and from an Android Parcel.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds raw MyInfo person data.
 */
data class MyInfoRawPersonData(
    val data: String,
    val consent: Boolean,
    val timestamp: Long,
    val categoryId: Int = 1,
    val financial: Boolean,
): Parcelable {
    override fun describeContents(): Int { return 0 }

    /**
     * Fields go out in declaration order, with booleans as 1 or 0, so createFromParcel must read
     * them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeInt(if (consent) 1 else 0)
        parcel.writeLong(timestamp)
        parcel.writeInt(categoryId)
        parcel.writeInt(if (financial) 1 else 0)
    }

    class Creator : Parcelable.Creator<MyInfoRawPersonData> {
        override fun createFromParcel(parcel: Parcel): MyInfoRawPersonData {
            // Any nonzero int reads back as true, and the !! throws if the string read is null.
            return MyInfoRawPersonData(
                data = parcel.readString()!!,
                consent = parcel.readInt() != 0,
                timestamp = parcel.readLong(),
                categoryId = parcel.readInt(),
                financial = parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<MyInfoRawPersonData?> { return arrayOfNulls(size) }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoRawPersonData> = Creator()
    }
}
