package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An e-service shortcut as the app lists, stores (table EService of GeneralDB, keyed by
 * eServiceId) and opens it: its name and id, the kick-off url that starts its login, its logo and
 * the logo's cache key, the text read out for it, when it was last used (-1 when never), flags,
 * and whether it is popular or one of the user's favourites.
 */
@Entity(tableName = "EService")
data class EserviceItem(
    val eServiceName: String,
    @PrimaryKey val eServiceId: String,
    val kickOffUrl: String? = null,
    val logoUrl: String? = null,
    val logoCacheKey: String? = null,
    val contentDescription: String? = null,
    var lastUsedTimeStamp: Long = -1L,
    val flags: Int = 0,
    val isPopular: Boolean = false,
    val isFavourite: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eServiceName)
        parcel.writeString(eServiceId)
        parcel.writeString(kickOffUrl)
        parcel.writeString(logoUrl)
        parcel.writeString(logoCacheKey)
        parcel.writeString(contentDescription)
        parcel.writeLong(lastUsedTimeStamp)
        parcel.writeInt(this.flags)
        parcel.writeInt(if (isPopular) 1 else 0)
        parcel.writeInt(if (isFavourite) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EserviceItem> = object : Parcelable.Creator<EserviceItem> {
            override fun createFromParcel(parcel: Parcel) = EserviceItem(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt(),
                parcel.readInt() != 0, parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<EserviceItem?> = arrayOfNulls(size)
        }
    }
}
