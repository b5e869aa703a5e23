/*
 * Holds one message drawer's image, message and title strings, each defaulting to empty, and
 * writes them to a Parcel in image, message, title order, which CREATOR reads back by position.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDrawerInfo(
    val image: String = "",
    val message: String = "",
    val title: String = ""
) : Parcelable {
    /**
     * Only message is checked, so an entry with a blank title or image still counts as valid;
     * MessageDrawerObj uses this to decide between an entry and the en fallback.
     */
    fun isValid(): Boolean {
        return message.isNotBlank()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(message)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageDrawerInfo> {
        override fun createFromParcel(parcel: Parcel): MessageDrawerInfo {
            return MessageDrawerInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MessageDrawerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
