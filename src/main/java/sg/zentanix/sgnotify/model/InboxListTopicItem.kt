/*
 * Holds a topic row with a title, the latest message fields, unread and total counts, and
 * selection and pinned state, and carries it through a Parcel. topicGroup, not messageId, is what
 * gets passed to InboxListBaseItem. writeToParcel writes sixteen values, and createFromParcel
 * reads them in the same order, so the two must be changed together. copyWithSelected returns a
 * shallow copy that differs only in the selected flag.
 */
package sg.zentanix.sgnotify.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * The read, unreadCount, selectionMode and selected properties are var and can change in place,
 * and since data class equality covers them, the item's equality changes with them.
 */
data class InboxListTopicItem(
    val topicTitle: String,
    val topicGroup: String,
    val title: String,
    val sender: String,
    val senderLogo: Uri?,
    val senderLogoBackground: Bitmap?,
    val shortMsg: String?,
    var read: Boolean,
    var unreadCount: Int,
    val totalCount: Int,
    val sendDate: String,
    //unique message id
    val messageId: String,

    //nullable
    val category: String?,

    var selectionMode: Boolean,
    var selected:Boolean,
    val pinned : Boolean,
) : InboxListBaseItem(8, topicGroup), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InboxListTopicItem> {
            override fun createFromParcel(parcel: Parcel): InboxListTopicItem {
                // The !! throws if null sits at a non-null field's position, which can only happen
                // if reader and writer order drift apart.
                val topicTitle = parcel.readString()!!
                val topicGroup = parcel.readString()!!
                val title = parcel.readString()!!
                val sender = parcel.readString()!!
                val senderLogo =
                    parcel.readParcelable<Uri>(InboxListTopicItem::class.java.classLoader)
                val senderLogoBackground =
                    parcel.readParcelable<Bitmap>(InboxListTopicItem::class.java.classLoader)
                val shortMsg = parcel.readString()
                val read = parcel.readInt() != 0
                val unreadCount = parcel.readInt()
                val totalCount = parcel.readInt()
                val sendDate = parcel.readString()!!
                val messageId = parcel.readString()!!
                val category = parcel.readString()
                val selectionMode = parcel.readInt() != 0
                val selected = parcel.readInt() != 0
                val pinned = parcel.readInt() != 0
                // The arguments are positional and must follow the constructor order, so a swap
                // such as title and sender, both Strings, would compile and silently exchange
                // their values.
                return InboxListTopicItem(
                    topicTitle, topicGroup, title, sender, senderLogo, senderLogoBackground, shortMsg,
                    read, unreadCount, totalCount, sendDate, messageId, category, selectionMode,selected,pinned
                )
            }

            override fun newArray(size: Int): Array<InboxListTopicItem?> = arrayOfNulls(size)
        }

        fun copyWithSelected(base: InboxListTopicItem, selected: Boolean): InboxListTopicItem =
            base.copy(selected = selected)
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel one-for-one, with booleans written as 1 or 0 and
     * read back as a nonzero test.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicTitle)
        parcel.writeString(topicGroup)
        parcel.writeString(title)
        parcel.writeString(sender)
        parcel.writeParcelable(senderLogo, flags)
        parcel.writeParcelable(senderLogoBackground, flags)
        parcel.writeString(shortMsg)
        parcel.writeInt(if (read) 1 else 0)
        // The counts are written as raw ints with no range check, so whatever values the object
        // holds come back unchanged.
        parcel.writeInt(unreadCount)
        parcel.writeInt(totalCount)
        parcel.writeString(sendDate)
        parcel.writeString(messageId)
        parcel.writeString(category)
        parcel.writeInt(if (selectionMode) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (pinned) 1 else 0)
    }
}
