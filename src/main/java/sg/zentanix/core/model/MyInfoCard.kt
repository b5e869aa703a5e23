/*
 * Models one card on a MyInfo screen. Moshi builds it from JSON with its categories, details,
 * photo and nested photo cards, while the transient flags hold display state such as hiding and a
 * content version. setAllHidden and updateHideable push the card's hidden state down into its
 * details and nested details. The class implements Parcelable by hand, so writeToParcel and
 * createFromParcel must keep the same field order, including the trailing dataId. Equality,
 * hashing and toString cover every constructor field but leave out dataId.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A MyInfo card with its categories, details and display state.
 *
 * The transient members hold view state only; they are still written to a [Parcel].
 */
@JsonClass(generateAdapter = true)
class MyInfoCard(
        @JvmField val cardTitle: String?,
        @JvmField val cardItemType: Int,
        @JvmField val cardId: Int,
        @JvmField val categories: List<MyInfoCategory>?,
        @JvmField val cardDetails: List<MyInfoCardDetail>?,
        @JvmField val viewSource: MyInfoViewSource?,
        @JvmField var photo: String?,
        @JvmField var cards: List<MyInfoPhotoCard>? = null,
        @Transient @JvmField var hidden: Boolean = false,
        @Transient @JvmField var eServiceAvailable: Boolean = true,
        @Transient private var showBarcode: Boolean = true,
        @Transient private var photoData: ByteArray? = null,
        @Transient private var photoMessage: String? = null,
        @Transient @JvmField var hideable: Boolean = false,
        @Transient @JvmField var contentVer: Int = 0,
        @Transient private var notShow: Boolean = false
) : Parcelable {

    /** The id of the data that MyInfo gives on request for an expandable card (item type 5). */
    @JvmField var dataId: String? = null

    /**
     * Applies one hidden value to the card, each top-level detail and each detail one level below
     * those; deeper levels are left as they are.
     */
    fun setAllHidden(value: Boolean) {
        hidden = value
        cardDetails?.forEach {
            it.hidden = value
            it.cardDetails?.forEach {
                it.hidden = value
            }
        }

        // Increments on every call, even when the flags already held the value, so two cards that
        // differ only in how often this ran are not equal.
        contentVer++
    }

    /**
     * When allHidden is false, only recomputes hideable from the top-level details and leaves
     * hidden and all details alone. Otherwise it also counts nested masked values, rewrites the
     * nested details' hidden flags and then stores the new hideable.
     */
    fun updateHideable(allHidden: Boolean) {
        if (!allHidden) {
            // Both a null detail list and an empty one give false.
            hideable = cardDetails?.any { it.maskedValue != null } ?: false
            return
        }

        // Nested details only count when their parent's item state is not 1
        val hasMaskedValue = cardDetails?.any { detail ->
            detail.maskedValue != null ||
                    (detail.cardDetails != null && detail.itemState?.toInt() != 1 &&
                            detail.cardDetails?.any { it.maskedValue != null } == true)
        } ?: false

        hidden = !hideable || hidden
        // Only the nested details are set here; the top-level details keep their own hidden flags.
        cardDetails?.forEach { detail ->
            detail.cardDetails?.forEach {
                it.hidden = hidden
            }
        }

        // Example: one top-level detail with no masked value, item state 1 and a nested detail
        // with a masked value gives false, because nested details are skipped under state 1.
        hideable = hasMaskedValue
    }

    /**
     * dataId is not compared, so two cards that differ only in dataId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyInfoCard

        if (cardTitle != other.cardTitle) return false
        if (cardItemType != other.cardItemType) return false
        if (cardId != other.cardId) return false
        if (categories != other.categories) return false
        if (cardDetails != other.cardDetails) return false
        if (viewSource != other.viewSource) return false
        if (photo != other.photo) return false
        if (cards != other.cards) return false
        if (hidden != other.hidden) return false
        if (eServiceAvailable != other.eServiceAvailable) return false
        if (showBarcode != other.showBarcode) return false
        // Arrays are compared by content, as hashCode hashes the array contents.
        if (!java.util.Arrays.equals(photoData, other.photoData)) return false
        if (photoMessage != other.photoMessage) return false
        if (hideable != other.hideable) return false
        if (contentVer != other.contentVer) return false
        if (notShow != other.notShow) return false

        return true
    }

    /**
     * Folds each field in the same order as equals, multiplying by 31 each step, with 0 for nulls
     * and 1 or 0 for booleans; dataId is left out to stay consistent with equals.
     */
    override fun hashCode(): Int {
        var result = cardTitle?.hashCode() ?: 0
        result = 31 * result + cardItemType
        result = 31 * result + cardId
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (cardDetails?.hashCode() ?: 0)
        result = 31 * result + (viewSource?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (cards?.hashCode() ?: 0)
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (if (eServiceAvailable) 1 else 0)
        result = 31 * result + (if (showBarcode) 1 else 0)
        result = 31 * result + (photoData?.contentHashCode() ?: 0)
        result = 31 * result + (photoMessage?.hashCode() ?: 0)
        result = 31 * result + (if (hideable) 1 else 0)
        result = 31 * result + contentVer
        result = 31 * result + (if (notShow) 1 else 0)
        return result
    }

    /**
     * Prints photoData as its byte contents rather than the array reference; dataId is not
     * printed.
     */
    override fun toString(): String {
        return "MyInfoCard(cardTitle=$cardTitle, cardItemType=$cardItemType, cardId=$cardId, categories=$categories, cardDetails=$cardDetails, viewSource=$viewSource, photo=$photo, cards=$cards, hidden=$hidden, eServiceAvailable=$eServiceAvailable, showBarcode=$showBarcode, photoData=${photoData?.contentToString()}, photoMessage=$photoMessage, hideable=$hideable, contentVer=$contentVer, notShow=$notShow)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable list or object is preceded by 1 when present or 0 when null, and each list
     * then carries its size before its items. createFromParcel must read in exactly this order, or
     * every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(cardTitle)
        writeInt(cardItemType)
        writeInt(cardId)
        if (categories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(this, flags) }
        }
        if (cardDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cardDetails.size)
            cardDetails.forEach { it.writeToParcel(this, flags) }
        }
        if (this@MyInfoCard.viewSource == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@MyInfoCard.viewSource?.writeToParcel(this, flags)
        }
        writeString(photo)
        if (this@MyInfoCard.cards == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(this@MyInfoCard.cards?.size ?: 0)
            this@MyInfoCard.cards?.forEach { it.writeToParcel(this, flags) }
        }
        writeInt(if (hidden) 1 else 0)
        writeInt(if (eServiceAvailable) 1 else 0)
        writeInt(if (showBarcode) 1 else 0)
        // A null array is written so that createByteArray reads it back as null.
        writeByteArray(photoData)
        writeString(photoMessage)
        writeInt(if (hideable) 1 else 0)
        writeInt(contentVer)
        writeInt(if (notShow) 1 else 0)
        // Written after all constructor fields, because createFromParcel reads it only once the
        // card has been built.
        writeString(dataId)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyInfoCard> {
        @JvmStatic
        fun duplicate(card: MyInfoCard): MyInfoCard {
            // Makes a shallow copy: the lists, viewSource and photoData are the same objects as in
            // card. So setAllHidden on the copy also changes the hidden flags of the original's
            // details.
            return with(card) {
                MyInfoCard(
                    cardTitle, cardItemType, cardId, categories, cardDetails, viewSource, photo, cards, hidden,
                    eServiceAvailable, showBarcode, photoData, photoMessage, hideable, contentVer, notShow
                ).also { it.dataId = dataId }
            }
        }

        override fun createFromParcel(parcel: Parcel): MyInfoCard {
            return with(parcel) {
                val cardTitle = readString()
                val cardItemType = readInt()
                val cardId = readInt()
                // The first readInt is the null marker. The second, evaluated only when the marker
                // is non-zero, is the item count.
                val categories = if (readInt() == 0) null else (0 until readInt()).map {
                                                                                            MyInfoCategory.CREATOR.createFromParcel(
                                                                                                this
                                                                                            )
                                                                                        }
                val cardDetails = if (readInt() == 0) null else (0 until readInt()).map {
                                                                                                MyInfoCardDetail.CREATOR.createFromParcel(
                                                                                                        this)
                                                                                            }
                val viewSource = if (readInt() == 0) null else MyInfoViewSource.CREATOR.createFromParcel(this)
                val photo = readString()
                val cards = if (readInt() == 0) null else (0 until readInt()).map {
                                                                                        MyInfoPhotoCard.CREATOR.createFromParcel(
                                                                                            this
                                                                                        )
                                                                                    }
                // Booleans were written as 1 or 0, so any non-zero value reads as true.
                val hidden = readInt() != 0
                val eServiceAvailable = readInt() != 0
                val showBarcode = readInt() != 0
                val photoData = createByteArray()
                val photoMessage = readString()
                val hiddenable = readInt() != 0
                val contentVer = readInt()
                val notShow = readInt() != 0

                // The arguments are evaluated before the constructor runs, so the readString in
                // also comes last, matching dataId's place at the end of writeToParcel.
                MyInfoCard(
                    cardTitle, cardItemType, cardId, categories, cardDetails, viewSource, photo, cards,
                    hidden, eServiceAvailable, showBarcode, photoData, photoMessage, hiddenable, contentVer, notShow
                ).also { it.dataId = readString() }
            }
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<MyInfoCard?> {
            return arrayOfNulls(size)
        }
    }
}
