/*
 * Holds a single string id that can travel in an Android Parcel, written by writeToParcel and read
 * back through CREATOR, and that can also be read from JSON.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FakeItem(var id:String = "") : Parcelable{

    class Creator : Parcelable.Creator<FakeItem> {
        override fun createFromParcel(parcel: Parcel): FakeItem {
            // A null string read from the parcel becomes an empty id.
            return FakeItem(parcel.readString().orEmpty())
        }

        override fun newArray(size: Int): Array<FakeItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeItem> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
