/*
 * Holds one dashboard entry: a list of eservice items, a learn-more string, availability state and
 * display flags. It also turns that entry into an Android Parcel and back. writeToParcel writes
 * the fields in a fixed order. CREATOR.readItem reads them back in that same order, so any field
 * added or reordered on one side must be matched on the other.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import o.DisplayText.Content
import o.AvailabilityState

data class EserviceOverviewItem(
    private val itemType : Int = 3,
    val learnMoreString : String,
    val eserviceItem: List<EserviceItem>,
    var showRedDot : Boolean,
    var isAvailable: AvailabilityState,
    var notAvailableText: Content<String>,
    var hideAddMoreServices: Boolean = false
): DashBoardBaseItem(itemType), Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Booleans are stored as ints, 1 for true and 0 for false. Availability is written as a
     * Parcelable and the text content as a Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(itemType)
            writeString(learnMoreString)
            // The count goes first so that readItem knows how many item records follow; a count of
            // 2 means two item blocks back to back.
            writeInt(eserviceItem.size)
            eserviceItem.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(if(showRedDot) 1 else 0)
            writeParcelable(isAvailable as Parcelable, flags)
            writeSerializable(notAvailableText as Serializable)
            writeInt(if(hideAddMoreServices) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EserviceOverviewItem> {
        override fun createFromParcel(parcel: Parcel): EserviceOverviewItem = parcel.readItem()

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST")
        private fun Parcel.readItem(): EserviceOverviewItem {
            val itemType = readInt()
            val learnMoreString = readString()
            val eserviceSize = readInt()
            val eserviceItemList : MutableList<EserviceItem> = ArrayList(eserviceSize)
            repeat(eserviceSize){
                eserviceItemList.add(EserviceItem.CREATOR.createFromParcel(this))
            }
            val showRedDot = readInt() != 0
            // This class's loader is passed so that the parcelled availability class can be found
            // while reading.
            val classLoader = EserviceOverviewItem::class.java.classLoader
            val isAvailable = readParcelable<Parcelable>(classLoader) as AvailabilityState
            val notAvailableText = readSerializable() as Content<String>
            val hideAddMoreServices = readInt() != 0

            return EserviceOverviewItem(
                itemType,
                learnMoreString,
                eserviceItemList,
                showRedDot,
                isAvailable,
                notAvailableText,
                hideAddMoreServices
            )
        }

        override fun newArray(size: Int): Array<EserviceOverviewItem?> {
            return arrayOfNulls(size)
        }
    }
}
