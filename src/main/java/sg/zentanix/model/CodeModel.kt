/*
 * Holds one code entry with its source, classification and optional flags, decoded from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must match field order, because a parcel stores values by position.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeModel (
    val lastupdated: String,
    val code: String,
    val source: String,
    val classification: String,
    val desc: String?,
    val unavailable: Boolean ?=null,
    val error: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastupdated)
        parcel.writeString(code)
        parcel.writeString(source)
        parcel.writeString(classification)
        parcel.writeString(desc)
        // Nullable booleans are written as a presence flag followed by the value
        if (unavailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unavailable!!) 1 else 0)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (error!!) 1 else 0)
        }

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CodeModel> {
        override fun createFromParcel(parcel: Parcel): CodeModel {
            // Fields are read in write order. The second int is read only when the flag is
            // nonzero, so null takes one int while true takes two (1, 1).
            return CodeModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CodeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeModel> = Creator()
    }

}
