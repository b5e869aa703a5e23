/*
 * Holds a poll card title and an optional visibility flag, which a generated Moshi adapter fills
 * from JSON and Android passes between components as a Parcelable. writeToParcel and the private
 * parcel constructor must handle the fields in the same order: title first, then the flag.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MyInfoElectionConfig(
    val pollCardTitle: String? = null,
    val showPollCard: Boolean? = false,
):Parcelable {
    // showPollCard is stored as a presence flag followed by its value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pollCardTitle)
        // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0, so the reader
        // can restore null separately from false.
        if (showPollCard != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(showPollCard) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the companion named CREATOR, which rebuilds instances via
     * the private parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MyInfoElectionConfig> {
        override fun createFromParcel(parcel: Parcel): MyInfoElectionConfig {
            return MyInfoElectionConfig(parcel)
        }

        override fun newArray(size: Int): Array<MyInfoElectionConfig?> {
            return arrayOfNulls(size)
        }
    }

}
