/*
 * Holds one optional MessageDrawerInfo under each of the keys en, ms, ta and zh. It is built from
 * JSON by MessageDrawerContentJsonAdapter and passed between Android components as a Parcelable.
 * MessageDrawerObj picks one entry from it by a language string.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDrawerContent(
    val en: MessageDrawerInfo? = null,
    val ms: MessageDrawerInfo? = null,
    val ta: MessageDrawerInfo? = null,
    val zh: MessageDrawerInfo? = null
) : Parcelable {

    /**
     * Writes en, ms, ta and zh in that order, each as an int flag (0 absent, 1 present) followed
     * by the entry's fields only when present; createFromParcel reads in the same order, so
     * reordering either side misaligns every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each entry is prefixed with a presence flag
        if (en == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            en.writeToParcel(parcel, flags)
        }
        if (ms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ms.writeToParcel(parcel, flags)
        }
        if (ta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ta.writeToParcel(parcel, flags)
        }
        if (zh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zh.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageDrawerContent> {
        override fun createFromParcel(parcel: Parcel): MessageDrawerContent {
            // Each readInt consumes a presence flag before an entry is parsed, and the arguments
            // map by position to en, ms, ta, zh.
            return MessageDrawerContent(
                if (parcel.readInt() == 0) null else MessageDrawerInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MessageDrawerInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MessageDrawerInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MessageDrawerInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MessageDrawerContent?> {
            return arrayOfNulls(size)
        }
    }
}
