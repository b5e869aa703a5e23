/*
 * Holds a home banner's type, image and text resource ids and a spacing flag, and writes them to a
 * Parcel as four ints. Creator reads those ints back in the same order, with any nonzero value
 * meaning true for the flag. Because of this, writeToParcel and createFromParcel must change
 * together.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

data class HomeBannerSection(
    val type: Int,
    val imageResId: Int,
    val textResId: Int,
    val isExtraTopSpacing: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(imageResId)
        parcel.writeInt(textResId)
        parcel.writeInt(if (isExtraTopSpacing) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeBannerSection> {
        override fun createFromParcel(parcel: Parcel): HomeBannerSection {
            return HomeBannerSection(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<HomeBannerSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Possible values of type.
         */
        const val TYPE_HOME_BANNER_LINK = 40
        const val TYPE_HOME_BANNER_SETTINGS = 41

        @JvmField
        val CREATOR: Parcelable.Creator<HomeBannerSection> = Creator()
    }
}
