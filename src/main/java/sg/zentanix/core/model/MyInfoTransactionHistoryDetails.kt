/*
 * Carries a label and its attribute strings, built from JSON by a Moshi adapter and passed between
 * Android components as a Parcelable.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MyInfoTransactionHistoryDetails(
        val label: String,
        val attributes: List<String>
) : Parcelable {

    /**
     * Field order here must match createFromParcel, which reads label then attributes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeStringList(attributes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyInfoTransactionHistoryDetails> {
        /**
         * Throws if either value was written as null.
         */
        override fun createFromParcel(parcel: Parcel): MyInfoTransactionHistoryDetails {
            return MyInfoTransactionHistoryDetails(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<MyInfoTransactionHistoryDetails?> {
            return arrayOfNulls(size)
        }
    }
}
