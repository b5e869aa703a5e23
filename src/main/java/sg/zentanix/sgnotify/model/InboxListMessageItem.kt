/*
 * Holds one inbox message row, with its display fields and its selection state, and carries it
 * across Android Parcel boundaries. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any change to one must be
 * made to the other as well. Booleans travel as ints, and the optional call to action travels
 * behind an int presence flag. copyWithSelected returns a copy that differs only in the selected
 * flag. The companion constants are the allowed message type values, which lint checks through an
 * IntDef annotation.
 */
package sg.zentanix.sgnotify.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef

/**
 * The read, selectionMode and selected properties are var, so they can change in place, and
 * because data class equals and hashCode cover every constructor property, flipping one of them
 * changes how the item compares.
 */
data class InboxListMessageItem(
    val title:String,
    val sender:String,
    val senderLogo: Uri?,
    val senderLogoBackground: Bitmap?,
    val shortMsg:String?,
    var read:Boolean,
    val sendDate:String,
    //unique message id
    val messageId: String,
    val messageType:Int,
    val cta: InboxMessageCallToAction?,
    //nullable
    val category:String?,
    var selectionMode:Boolean,
    var selected:Boolean
) : InboxListBaseItem(3, messageId), Parcelable {

    companion object {
        /**
         * SOURCE retention makes this a lint-only check, so nothing at runtime rejects a
         * messageType outside 3, 4 or 5.
         */
        @IntDef(
            MSG_TYPE_ACTIONABLE,
            MSG_TYPE_TRANSACTIONS,
            MSG_TYPE_INFORMATION
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class INBOX_INBOX_MESSAGE_TYPES

        @INBOX_INBOX_MESSAGE_TYPES
        const val MSG_TYPE_ACTIONABLE = 3

        @INBOX_INBOX_MESSAGE_TYPES
        const val MSG_TYPE_TRANSACTIONS = 4

        @INBOX_INBOX_MESSAGE_TYPES
        const val MSG_TYPE_INFORMATION = 5

        @JvmField
        val CREATOR: Parcelable.Creator<InboxListMessageItem> = object :
            Parcelable.Creator<InboxListMessageItem> {
            override fun createFromParcel(parcel: android.os.Parcel): InboxListMessageItem {
                // The !! throws if the parcel holds null at this position, which matches the
                // writer only ever writing non-null values for these fields.
                val title: String = parcel.readString()!!
                val sender: String = parcel.readString()!!
                val senderLogo = parcel.readParcelable<Uri>(InboxListMessageItem::class.java.classLoader)
                val senderLogoBackground = parcel.readParcelable<Bitmap>(InboxListMessageItem::class.java.classLoader)
                val shortMsg: String? = parcel.readString()
                // Any nonzero int reads as true, and the writer only writes 1 or 0.
                val read = parcel.readInt() != 0
                val sendDate: String = parcel.readString()!!
                val messageId: String = parcel.readString()!!
                val messageType: Int = parcel.readInt()
                val ctaFlag: Int = parcel.readInt()
                // With a flag of 1, the call to action's own creator consumes its fields here,
                // before category is read, so it must keep this slot in both methods.
                val cta = if (ctaFlag == 0) null else InboxMessageCallToAction.CREATOR.createFromParcel(parcel)
                val category: String? = parcel.readString()
                val selectionMode = parcel.readInt() != 0
                val selected = parcel.readInt() != 0


                return InboxListMessageItem(
                    title = title,
                    sender = sender,
                    senderLogo = senderLogo,
                    senderLogoBackground = senderLogoBackground,
                    shortMsg = shortMsg,
                    read = read,
                    sendDate = sendDate,
                    messageId = messageId,
                    messageType = messageType,
                    cta = cta,
                    category = category,
                    selectionMode = selectionMode,
                    selected = selected
                )
            }

            override fun newArray(size: Int): Array<InboxListMessageItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The copy is shallow, so the same Uri, Bitmap and call-to-action references are shared
         * with base.
         */
        fun copyWithSelected(base: InboxListMessageItem, selected: Boolean): InboxListMessageItem =
            base.copy(selected = selected)
    }

    /**
     * A return value of 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(sender)
        // A null senderLogo is written as a null marker, which readParcelable turns back into
        // null.
        parcel.writeParcelable(senderLogo, flags)
        parcel.writeParcelable(senderLogoBackground, flags)
        parcel.writeString(shortMsg)
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeString(sendDate)
        parcel.writeString(messageId)
        parcel.writeInt(messageType)
        // A 0 means no call to action. A 1 is followed by the call to action's own fields.
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        parcel.writeString(category)
        parcel.writeInt(if (selectionMode) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

}
