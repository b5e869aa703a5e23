/*
 * Holds a labelled value with its masked form and a hidden flag; Moshi generates its JSON adapter
 * and skips the transient flag, leaving it at true, while parceling keeps it.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoPhotoCardDetail(
    val label: String?,
    val value: String?,
    val maskedValue: String?,
    @Transient var hidden: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(maskedValue)
        // Parcel has no plain boolean write here, so true is written as 1 and false as 0.
        dest.writeInt(if (hidden) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyInfoPhotoCardDetail> {
            override fun createFromParcel(parcel: Parcel): MyInfoPhotoCardDetail {
                // Fields are read in the exact order writeToParcel wrote them; changing either
                // order would shift values between fields.
                return MyInfoPhotoCardDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyInfoPhotoCardDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
