/*
 * Holds one photo card's data as parsed from JSON and carries it between Android components in a
 * Parcel. Moshi builds the card from JSON, while the @Transient fields and showingFullDetails are
 * view state that JSON never fills but the parcel keeps. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Nested style, summary
 * and detail objects use their own parcel code for their part of the stream.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoPhotoCard(
    val idCard: Boolean,
    val cardTitle: String,
    val cardStyle: MyInfoPhotoCardStyle?,
    val cardId: Int,
    val hasPhoto: Boolean,
    var photo: String?,
     val cardSummary: MyInfoPhotoCardSummary?,
     val cardDetails: List<MyInfoPhotoCardDetail>?,
     val cardFullDetails: List<MyInfoPhotoCardDetail>?,
     val showCardLabel: String?,

    @Transient var photoData: ByteArray? = null,
    @Transient var showBarcode: Boolean = false,
    @Transient var activeCard: Boolean = false,
    @Transient var isLoadingFailed: Boolean = false
) : Parcelable {
    /** Whether the card shows its full details (cardFullDetails) rather than its summary ones. */
    @Transient var showingFullDetails: Boolean = false

    /**
     * A copy whose detail lists (with each detail's masked state) and view state are its own, so
     * a screen the card is handed to can change them without touching this one.
     */
    fun deepCopy(): MyInfoPhotoCard =
        copy(cardDetails = cardDetails?.map { it.copy() }, cardFullDetails = cardFullDetails?.map { it.copy() })
            .also { it.showingFullDetails = showingFullDetails }

    /**
     * Each value written here is read back in this exact order by createFromParcel, so adding or
     * moving a field means changing both. Nullable objects are preceded by a 1 or 0 presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (idCard) 1 else 0)
        parcel.writeString(cardTitle)
        if (cardStyle != null) {
            parcel.writeInt(1)
            cardStyle.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(cardId)
        parcel.writeInt(if (hasPhoto) 1 else 0)
        parcel.writeString(photo)
        if (cardSummary != null) {
            parcel.writeInt(1)
            cardSummary.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // A list is written as its flag, its size, then each element. For example, two details
        // give 1, 2, detail, detail, while a null list gives a single 0.
        if (cardDetails != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardDetails.size)
            cardDetails.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (cardFullDetails != null) {
            parcel.writeInt(1)
            parcel.writeInt(cardFullDetails.size)
            cardFullDetails.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(showCardLabel)
        // A null photoData is written as a null marker, which createByteArray turns back into
        // null.
        parcel.writeByteArray(photoData)
        parcel.writeInt(if (showBarcode) 1 else 0)
        parcel.writeInt(if (activeCard) 1 else 0)
        parcel.writeInt(if (isLoadingFailed) 1 else 0)
        // This property is declared in the class body rather than the constructor, so it is
        // written last and restored after construction.
        parcel.writeInt(if (showingFullDetails) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<MyInfoPhotoCard> {
        override fun createFromParcel(parcel: Parcel): MyInfoPhotoCard {
            return MyInfoPhotoCard(
                idCard = parcel.readInt() != 0,
                cardTitle = parcel.readString()!!,
                cardStyle = if (parcel.readInt() != 0) MyInfoPhotoCardStyle.CREATOR.createFromParcel(parcel) else null,
                cardId = parcel.readInt(),
                hasPhoto = parcel.readInt() != 0,
                photo = parcel.readString(),
                cardSummary  = if (parcel.readInt() != 0) MyInfoPhotoCardSummary.CREATOR.createFromParcel(parcel) else null,
                cardDetails = if (parcel.readInt() != 0) {
                    // The size comes before the elements, so it is read first and used to presize
                    // the list.
                    val size = parcel.readInt()
                    val list = ArrayList<MyInfoPhotoCardDetail>(size)
                    for (i in 0 until size) {
                        list.add(MyInfoPhotoCardDetail.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                cardFullDetails = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<MyInfoPhotoCardDetail>(size)
                    for (i in 0 until size) {
                        list.add(MyInfoPhotoCardDetail.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null,
                showCardLabel = parcel.readString(),
                photoData = parcel.createByteArray(),
                showBarcode = parcel.readInt() != 0,
                activeCard = parcel.readInt() != 0,
                isLoadingFailed = parcel.readInt() != 0
            ).also { it.showingFullDetails = parcel.readInt() != 0 }
        }

        /**
         * Returns an array of nulls of the given size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<MyInfoPhotoCard?> {
            return arrayOfNulls(size)
        }
    }


}
