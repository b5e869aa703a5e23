package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * unavailable has no default, so every construction must pass it, even as null.
 */
@JsonClass(generateAdapter = true)
data class SponsoredChildrenRecordsModel(

    var birthcountry: Code? = null,
    var lifestatus: Code? = null,
    var sex: Code? = null,
    var source: String? = null,
    var residentialstatus: Code? = null,
    var classification: String? = null,
    var nric: Value? = null,
    var nationality: Code? = null,
    var dob: Value? = null,
    var name: Value? = null,
    var lastupdated: String? = null,
    var unavailable: Boolean?,
    var error: Boolean? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredChildrenRecordsModel> = Creator()
    }

    class Creator : Parcelable.Creator<SponsoredChildrenRecordsModel> {

        override fun newArray(size: Int): Array<SponsoredChildrenRecordsModel?> {
            return arrayOfNulls(size)
        }

        // Each nullable field is preceded by an int marker; 0 means the field is null.
        override fun createFromParcel(parcel: Parcel): SponsoredChildrenRecordsModel =
            SponsoredChildrenRecordsModel(
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Code.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                when {
                    // Booleans take two ints, a presence marker and then the value, where any
                    // non-zero value reads as true. Reads must follow the constructor's field
                    // order exactly, because one misplaced read shifts every later field.
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                },
                when {
                    parcel.readInt() == 0 -> null
                    else -> parcel.readInt() != 0
                }
            )

    }
}
