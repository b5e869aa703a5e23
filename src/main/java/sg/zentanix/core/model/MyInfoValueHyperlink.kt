/*
 * Holds three required strings that Moshi maps from JSON and that Android passes between
 * components as a Parcel; writeToParcel and CREATOR must keep the same field order, text then link
 * then dataType.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoValueHyperlink(
    val text: String,
    val link: String,
    val dataType: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
        parcel.writeString(dataType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyInfoValueHyperlink> {
        override fun createFromParcel(parcel: Parcel): MyInfoValueHyperlink {
            // A null string read back from the parcel fails the !! check and throws, so every
            // field must have been written non-null.
            return MyInfoValueHyperlink(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MyInfoValueHyperlink?> {
            return Array(size) { null }
        }
    }
}
