/*
 * Category card model that Moshi serializes through a generated adapter and that Android passes
 * between components as a Parcelable. deepCopy builds a copy with a new subcategory list.
 * writeToParcel and Creator.createFromParcel must use the same field order: title, id, a presence
 * flag for the list, then the count and each card, then hidden.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPCategoryCard(
    val subCategoryTitle: String?,
    val cardId: Int,
    val subCategoryCards: List<CPSubCategoryCard>?,
    var hidden: Boolean = false
) : Parcelable {
    /**
     * Copies the card and fills the new list with each subcategory's deepCopy result, so the list
     * itself is not shared with the original; a null list stays null and hidden keeps its current
     * value.
     */
    fun deepCopy(): CPCategoryCard {
        return this.copy(subCategoryCards = this.subCategoryCards?.map { it.deepCopy() })
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subCategoryTitle)
        parcel.writeInt(cardId)
        // The leading 0/1 flag tells a null list apart from an empty one; for example, an empty
        // list writes 1 then 0 and no cards.
        if (subCategoryCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryCards.size)
            for (card in subCategoryCards) {
                card.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (hidden) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CPCategoryCard> {
        override fun createFromParcel(parcel: Parcel): CPCategoryCard {
            val subCategoryTitle = parcel.readString()
            val cardId = parcel.readInt()
            // The reads must mirror writeToParcel exactly, because one missed or extra int shifts
            // every later read.
            val subCategoryCards = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CPSubCategoryCard>(size)
                repeat(size) {
                    list.add(CPSubCategoryCard.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Any nonzero int reads as true, though writeToParcel only writes 0 or 1.
            val hidden = parcel.readInt() != 0
            return CPCategoryCard(
                subCategoryTitle = subCategoryTitle,
                cardId = cardId,
                subCategoryCards = subCategoryCards,
                hidden = hidden
            )
        }

        override fun newArray(size: Int): Array<CPCategoryCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CPCategoryCard> = Creator()
    }
}
