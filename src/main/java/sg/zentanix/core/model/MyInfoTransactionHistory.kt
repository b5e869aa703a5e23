/*
 * Holds one transaction history entry and its detail rows, which is built from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * TransactionHistoryCreator must handle the fields in the same order: time, label, sublabel,
 * detail count, each detail, header, then display time. The mutable header and displayTime fields
 * are marked transient, yet they still travel through parceling and copyOf.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.Transient
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoTransactionHistory (
    @JvmField val dateTime: Long,
    @JvmField val label: String,
    @JvmField val sublabel: String,
    @JvmField val details: List<MyInfoTransactionHistoryDetails>,
    @JvmField @Transient var header: String? = null,
    @JvmField @Transient var displayTime: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoTransactionHistory> = TransactionHistoryCreator()

        // Creates a new instance carrying over all fields, including the transient ones.
        @JvmStatic
        fun copyOf(history: MyInfoTransactionHistory): MyInfoTransactionHistory {
            return MyInfoTransactionHistory(
                history.dateTime,
                history.label,
                history.sublabel,
                history.details,
                history.header,
                history.displayTime
            )
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateTime)
        parcel.writeString(label)
        parcel.writeString(sublabel)
        // The count is written first so the reader knows how many details to rebuild, and an empty
        // list writes 0.
        parcel.writeInt(details.count())
        details.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(header)
        parcel.writeString(displayTime)
    }

    class TransactionHistoryCreator : Parcelable.Creator<MyInfoTransactionHistory> {
        override fun createFromParcel(parcel: Parcel): MyInfoTransactionHistory {
            // The reads mirror writeToParcel one for one, so any change in order shifts every
            // later field; the !! on label and sublabel throws if a null string was read.
            return MyInfoTransactionHistory(
                dateTime = parcel.readLong(),
                label = parcel.readString()!!,
                sublabel = parcel.readString()!!,
                details = (0 until parcel.readInt()).map {
                    // Each detail reads from the current parcel position and consumes exactly what
                    // its own writeToParcel wrote.
                    MyInfoTransactionHistoryDetails.CREATOR.createFromParcel(parcel)
                },
                header = parcel.readString(),
                displayTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyInfoTransactionHistory?> {
            return arrayOfNulls(size)
        }
    }
}
