/*
 * Holds a card of subcategory details that Moshi can decode and Android can parcel. The details
 * list is written as a presence flag, then its size, then each detail. createFromParcel reads that
 * same sequence back through CPSubCategoryDetails.CREATOR.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPSubCategoryCard(
    val cardItemType: Int,
    val cardId: Int,
    val cardDetails: List<CPSubCategoryDetails>?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * copy() alone would share the same list. This builds a new list from each detail's own
     * deepCopy, and a null list stays null.
     */
    fun deepCopy(): CPSubCategoryCard {
        return copy(
            cardDetails = cardDetails?.map { it.deepCopy() }
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardItemType)
        parcel.writeInt(cardId)
        cardDetails?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { detail ->
                detail.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CPSubCategoryCard> {
        override fun createFromParcel(parcel: Parcel) = CPSubCategoryCard(
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else {
                // The size written after the flag sets how many details are read. A present but
                // empty list comes back empty, not null.
                val n = parcel.readInt()
                ArrayList<CPSubCategoryDetails>(n).apply {
                    repeat(n) { add(CPSubCategoryDetails.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<CPSubCategoryCard?>(size)
    }
}
