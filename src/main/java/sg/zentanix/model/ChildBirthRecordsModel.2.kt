/*
 * Holds three nullable Value fields, a lastupdated string and two nullable Boolean flags, built
 * from JSON through a Moshi-generated adapter and passed between Android components as a
 * Parcelable.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChildBirthRecordsModel(
    val birthcertno: Value?,

    val dob: Value?,

    val name: Value?,

    val lastupdated: String?,

    val unavailable: Boolean?,

    val error: Boolean?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every value; the as? casts turn anything but a Boolean into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readParcelable(Value::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(birthcertno, flags)
        parcel.writeParcelable(dob, flags)
        parcel.writeParcelable(name, flags)
        parcel.writeString(lastupdated)
        // writeValue keeps null distinct from false across the round trip.
        parcel.writeValue(unavailable)
        parcel.writeValue(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances, and createFromParcel goes through the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ChildBirthRecordsModel> {
        override fun createFromParcel(parcel: Parcel): ChildBirthRecordsModel {
            return ChildBirthRecordsModel(parcel)
        }

        override fun newArray(size: Int): Array<ChildBirthRecordsModel?> {
            return arrayOfNulls(size)
        }
    }
}
