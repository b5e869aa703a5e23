/*
 * A nested display item that is built from JSON by its generated Moshi adapter and passed between
 * Android components as a Parcelable. Each item may hold child lists of the same type, so writing,
 * reading and deepCopy all recurse through cardDetails and valueHyperlinkCardDetails.
 * writeToParcel and Creator.createFromParcel must handle the fields in exactly the same order,
 * including the 0/1 presence flags in front of nullable values. The @Transient hidden flag is left
 * out of JSON but is carried through parcels and copies.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPSubCategoryDetails(
    val label: String?,
    val value: String?,
    val itemType: Int,
    val maskedValue: String?,
    val itemState: Int?,
    val cardDetails: List<CPSubCategoryDetails>?,
    val valueHyperlinkCardDetails: List<CPSubCategoryDetails>?,
    @Transient
    var hidden: Boolean = true,
) : Parcelable {
    /**
     * These are the itemType codes the code compares against, and the numbering jumps from 8 to
     * 11.
     */
    companion object {
        const val ITEM_TYPE_LABEL_VALUE: Int = 0
        const val ITEM_TYPE_TITLE: Int = 1
        const val ITEM_TYPE_NOTES = 2
        const val ITEM_TYPE_DIVIDER: Int = 3
        const val ITEM_TYPE_SHOW_MORE: Int = 4
        const val ITEM_TYPE_BLOCKS: Int = 5
        const val ITEM_TYPE_SUBSECTION_TITLE = 6
        const val ITEM_TYPE_MONTHLY_LIST_ITEM = 7
        const val ITEM_TYPE_LABEL_TEXT = 8
        const val ITEM_TYPE_IMAGE_HEADER = 11

        const val ITEM_STATE_VIEW_MORE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<CPSubCategoryDetails> = Creator()
    }

    class Creator : Parcelable.Creator<CPSubCategoryDetails> {

        override fun createFromParcel(parcel: Parcel): CPSubCategoryDetails {
            // Lists are stored as a presence flag, the size, then each item without a per-item marker
            return CPSubCategoryDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CPSubCategoryDetails.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CPSubCategoryDetails.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<CPSubCategoryDetails?> = arrayOfNulls(size)
    }

    /**
     * Each child list is rebuilt by recursing into its items, so the copy shares no child objects
     * with the original, while copy() carries over hidden and the scalar fields unchanged.
     */
    fun deepCopy(): CPSubCategoryDetails {
        return copy(
            cardDetails = cardDetails?.map { it.deepCopy() },
            valueHyperlinkCardDetails = valueHyperlinkCardDetails?.map { it.deepCopy() }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeInt(itemType)
        dest.writeString(maskedValue)
        // A null itemState writes a single 0, and otherwise a 1 followed by the value, so an
        // itemState of 1 writes 1 and then 1.
        if (itemState == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(itemState)
        }
        // Children are written inline after the flag and the size: a list of two writes 1, then 2,
        // then each child's full record, and an empty list writes 1 and then 0.
        if (cardDetails == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(cardDetails.size)
            for (details in cardDetails) {
                details.writeToParcel(dest, flags)
            }
        }
        if (valueHyperlinkCardDetails == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(valueHyperlinkCardDetails.size)
            for (details in valueHyperlinkCardDetails) {
                details.writeToParcel(dest, flags)
            }
        }
        // hidden goes last to match the final readInt in createFromParcel, where any nonzero value
        // reads back as true.
        dest.writeInt(if (hidden) 1 else 0)
    }
}
