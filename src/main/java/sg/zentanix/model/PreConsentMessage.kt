/*
 * Holds one message's title, message, acknowledgement and image strings, all optional, and copies
 * them through an Android Parcel as four strings in declaration order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreConsentMessage(
    val title: String? = null,
    val message: String? = null,
    val acknowledgement: String? = null,
    val image: String? = null,
) : Parcelable {
    /**
     * True only when both title and message hold non-whitespace text. acknowledgement and image
     * are not checked, so a message with only a title fails.
     */
    fun isValid() = !title.isNullOrBlank() && !message.isNullOrBlank()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(acknowledgement)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreConsentMessage> {
        override fun createFromParcel(parcel: Parcel): PreConsentMessage {
            return PreConsentMessage(
                title = parcel.readString(),
                message = parcel.readString(),
                acknowledgement = parcel.readString(),
                image = parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<PreConsentMessage?> {
            return arrayOfNulls(size)
        }
    }
}
