/*
 * Models a dashboard banner entry (user name, last-used text, optional nested banner, change flag)
 * and copies it to and from an Android Parcel; createFromParcel must read fields in exactly the
 * order writeToParcel writes them.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class BannerCard(
    private val itemType: Int = 0,
    val userName: String?,
    val lastUsedInfo: String?,
    var bannerObject: BannerObject?,
    var itemChanged: Boolean
) : DashBoardBaseItem(itemType), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(userName)
        parcel.writeString(lastUsedInfo)
        // A 1/0 marker tells the reader whether a nested banner follows.
        parcel.writeInt(bannerObject?.let { 1 } ?: 0)
        bannerObject?.let {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (itemChanged) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerCard> {
        override fun createFromParcel(parcel: Parcel): BannerCard {
            // Arguments evaluate in order, mirroring the write sequence; a nonzero marker reads
            // the nested banner.
            return BannerCard(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { BannerObject.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BannerCard?> {
            return arrayOfNulls(size)
        }
    }
}
