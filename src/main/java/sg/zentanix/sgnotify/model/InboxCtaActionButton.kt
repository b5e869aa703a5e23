/*
 * Holds one call-to-action button's five string fields as a value object that Android can pass
 * through a Parcel. The private constructor reads the strings back in the same order that
 * writeToParcel writes them, and CREATOR is how the platform rebuilds instances. Equality, hashing
 * and toString all cover the same five fields.
 */
package sg.zentanix.sgnotify.model

import android.os.Parcel
import android.os.Parcelable

class InboxCtaActionButton(
    val name: String?,
    val type: String,
    val url: String?,
    val prompt: String?,
    val sender: String?,
) : Parcelable {

    /**
     * The reads must match writeToParcel's order exactly. The type field is asserted non-null, so
     * a parcel holding null there throws a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        type = parcel.readString()!!,
        url = parcel.readString(),
        prompt = parcel.readString(),
        sender = parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(type)
            writeString(url)
            writeString(prompt)
            writeString(sender)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InboxCtaActionButton> {
        override fun createFromParcel(parcel: Parcel): InboxCtaActionButton {
            return InboxCtaActionButton(parcel)
        }

        override fun newArray(size: Int): Array<InboxCtaActionButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxCtaActionButton) return false

        return name == other.name &&
                type == other.type &&
                url == other.url &&
                prompt == other.prompt &&
                sender == other.sender
    }

    /**
     * Combines the fields with the multiplier 31 and treats null as 0, so objects that are equal
     * under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InboxCtaActionButton(name=$name, type=$type, url=$url, prompt=$prompt, sender=$sender)"
    }
}
