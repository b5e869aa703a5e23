/*
 * Holds a button's text and type plus an optional list of items, carried through Moshi-generated
 * JSON adapters and Android Parcel serialization. writeToParcel and Creator.createFromParcel must
 * agree on field order: text, type, a presence flag for items, then the count and each item. The
 * nested StateMapper rewrites Play Core split install session states through the
 * SessionStateTransform interface, with its behaviour fixed by the constructor that built it.
 * Equality and hashing cover all three fields, and null text or items equal only null.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.squareup.moshi.JsonClass
import o.SessionStateTransform

@JsonClass(generateAdapter = true)
class MyInfoViewSource(
    @JvmField val buttonText: String?,
    @JvmField val buttonType: Int,
    @JvmField val items: List<MyInfoViewSourceItem>?
) : Parcelable {

    /**
     * Mode 1 turns any state into a failed one carrying [value] as error code;
     * mode 0 cancels the session whose id is [value] while it is still in a cancelable status.
     */
    class StateMapper : SessionStateTransform {
        private var mode = 0
        private var value = 0

        private constructor()

        constructor(value: Int, marker: Byte) {
            mode = 0
            this.value = value
        }

        constructor(value: Int) {
            mode = 1
            this.value = value
        }

        /**
         * The mode is set once at construction. In the non-zero mode only the status and error
         * code are replaced, while the session id, byte counts, module names and languages are
         * copied from the input.
         */
        override fun transform(state: SplitInstallSessionState?): SplitInstallSessionState? {
            if (mode != 0) {
                if (state == null) return null
                return SplitInstallSessionState.create(state.sessionId(), 6, this.value, state.bytesDownloaded(), state.totalBytesToDownload(), state.moduleNames(), state.languages())
            }

            // A null state, a different session id, or any status outside the five listed falls
            // through to the exception, so callers get an error rather than an unchanged state.
            if (state != null && this.value == state.sessionId()) {
                val status = state.status()
                if (status == 1 || status == 2 || status == 8 || status == 9 || status == 7) {
                    return SplitInstallSessionState.create(this.value, 7, state.errorCode(), state.bytesDownloaded(), state.totalBytesToDownload(), state.moduleNames(), state.languages())
                }
            }
            throw SplitInstallException(-3)
        }
    }

    class Creator : Parcelable.Creator<MyInfoViewSource> {
        override fun createFromParcel(parcel: Parcel): MyInfoViewSource {
            val text = parcel.readString()
            val type = parcel.readInt()
            // The flag mirrors writeToParcel: 0 means items was null. An empty list is written as
            // flag 1 and count 0, so it comes back as an empty list, not null.
            val itemsList: ArrayList<MyInfoViewSourceItem>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                ArrayList<MyInfoViewSourceItem>(count).apply {
                    repeat(count) {
                        add(MyInfoViewSourceItem.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            return MyInfoViewSource(text, type, itemsList)
        }

        override fun newArray(size: Int): Array<MyInfoViewSource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyInfoViewSource) return false
        return buttonText == other.buttonText && buttonType == other.buttonType && items == other.items
    }

    override fun hashCode(): Int {
        val buttonTextHash = buttonText?.hashCode() ?: 0
        val itemsHash = items?.hashCode() ?: 0
        // Computes (textHash * 31 + type) * 31 + itemsHash. For example, null text, type 2 and
        // null items give (0 * 31 + 2) * 31 + 0 = 62.
        return (((buttonTextHash * 31) + buttonType) * 31) + itemsHash
    }

    override fun toString(): String {
        return "MyInfoViewSource(buttonText=$buttonText, buttonType=$buttonType, items=$items)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeInt(buttonType)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoViewSource> = Creator()
    }
}
