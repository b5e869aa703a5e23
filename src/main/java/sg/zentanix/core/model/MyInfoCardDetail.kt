/*
 * Holds one card detail row that Moshi can build from JSON and that Android can pass between
 * components in a Parcel, with nested lists of the same type written and read recursively.
 * writeToParcel and MyInfoCardDetailCreator.createFromParcel must handle fields in exactly the
 * same order. Each nullable number, boolean, object or list is preceded by a 1/0 presence flag,
 * and each list also by its size. The transient properties are skipped by Moshi but still travel
 * through the Parcel, and a nested mapper turns a missing or finished split-install session into a
 * new pending one.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import auth.SessionStateUpdater
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import java.util.Objects

/**
 * The transient properties need defaults because Moshi skips them when reading JSON, so these
 * defaults are what parsed entries start with.
 */
@JsonClass(generateAdapter = true)
data class MyInfoCardDetail(val label: String?,
                            val value: String?,
                            val valueHyperlink: MyInfoValueHyperlink?,
                            val valueHyperlinkCardDetails: List<MyInfoCardDetail>?,
                            val cardDetails: List<MyInfoCardDetail>?,
                            val subHeader: String?,
                            val img: Int?,
                            val itemType: Int,
                            val rowHeader: String?,
                            val subText: String?,
                            internal val btnAction: Int?,
                            val itemState: Int?,
                            val maskedValue: String?,
                            val fullWidth: Boolean?,
                            val dateTime: Long?,
                            @Transient var hidden: Boolean = false,
                            @Transient var imgUrl: String? = null,
                            @Transient var index: Int = -1,
                            @Transient var expand: Boolean = false) : Parcelable {
    // Hash over a subset of the fields, computed once on first access.
    val customHashCode: Int by lazy {
        // The lists, maskedValue, fullWidth, dateTime, hidden, index and expand are left out of
        // this hash, but imgUrl is included. Because the value is cached by lazy, setting imgUrl
        // after the first read does not change the hash.
        Objects.hash(label, value, valueHyperlink, subHeader, img, itemType, rowHeader, subText, btnAction, itemState,
            imgUrl)
    }

    /**
     * Used as a SessionStateUpdater, producing the state of a new session for the modules named in
     * the given request.
     */
    class SessionStateMapper(private val request: SplitInstallRequest) : SessionStateUpdater {
        override fun update(state: SplitInstallSessionState?): SplitInstallSessionState {
            // A null or terminal state starts a new PENDING session with error code 0, zero byte
            // counts, the request's module names and an empty list. Its id is one more than the
            // old one, so a finished session 4 gives 5 and a null state gives 1.
            if (state == null || state.hasTerminalStatus()) {
                return SplitInstallSessionState.create(
                    state?.sessionId()?.plus(1) ?: 1,
                    SplitInstallSessionStatus.PENDING,
                    0,
                    0L,
                    0L,
                    request.moduleNames,
                    ArrayList()
                )
            } else {
                // A session that is still running is not replaced, and the caller gets an
                // exception instead.
                throw SplitInstallException(-1)
            }
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable lookup finds
         * the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoCardDetail> = MyInfoCardDetailCreator()
    }

    class MyInfoCardDetailCreator : Parcelable.Creator<MyInfoCardDetail> {
        override fun createFromParcel(source: Parcel): MyInfoCardDetail {
            // Reads must mirror writeToParcel step for step. For a list, a flag of 1 followed by a
            // size of 2 makes List call CREATOR twice, and each call reads one whole nested entry.
            return MyInfoCardDetail(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) MyInfoValueHyperlink.CREATOR.createFromParcel(source) else null,
                if (source.readInt() != 0) List(source.readInt()) { CREATOR.createFromParcel(source) } else null,
                if (source.readInt() != 0) List(source.readInt()) { CREATOR.createFromParcel(source) } else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readLong() else null,
                source.readInt() != 0,
                source.readString(), source.readInt(), source.readInt() != 0
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<out MyInfoCardDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 1/0 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.also {
            if (valueHyperlink != null) {
                dest.writeInt(1)
                valueHyperlink.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }

        dest.also {
            if (valueHyperlinkCardDetails != null) {
                dest.writeInt(1)
                // The size goes before the elements so the reader knows how many entries to build.
                // An empty list writes 1 then 0 and comes back as an empty list, not as null.
                dest.writeInt(valueHyperlinkCardDetails.size)
                valueHyperlinkCardDetails.forEach {
                    it.writeToParcel(dest, flags)
                }
            } else {
                dest.writeInt(0)
            }
        }

        dest.also {
            if (cardDetails != null) {
                dest.writeInt(1)
                dest.writeInt(cardDetails.size)
                cardDetails.forEach {
                    it.writeToParcel(dest, flags)
                }
            } else {
                dest.writeInt(0)
            }
        }

        dest.writeString(subHeader)

        dest.also {
            if (img != null) {
                dest.writeInt(1)
                dest.writeInt(img)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeInt(itemType)
        dest.writeString(rowHeader)
        dest.writeString(subText)
        dest.also {
            if (btnAction != null) {
                dest.writeInt(1)
                dest.writeInt(btnAction)
            } else {
                dest.writeInt(0)
            }
        }
        dest.also {
            if (itemState != null) {
                dest.writeInt(1)
                dest.writeInt(itemState)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeString(maskedValue)
        dest.also {
            if (fullWidth != null) {
                dest.writeInt(1)
                // The Boolean is written as an int, and createFromParcel turns any nonzero value
                // back into true.
                dest.writeInt(fullWidth.let {
                    if (it)
                        1
                    else
                        0
                })
            } else {
                dest.writeInt(0)
            }
        }
        dest.also {
            if (dateTime != null) {
                dest.writeInt(1)
                dest.writeLong(dateTime)
            } else {
                dest.writeInt(0)
            }
        }
        // The four transient properties come last, with no presence flags, matching the last four
        // reads in createFromParcel.
        dest.writeInt(hidden.let { if (it) 1 else 0 })
        dest.writeString(imgUrl)
        dest.writeInt(index)
        dest.writeInt(expand.let { if (it) 1 else 0 })
    }
}
