package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A family member saved for group check-in (table SafeEntryCheckInMembers, keyed by hash). The
 * constructor holds the stored columns; the list state (isFirstLast, isMyself, isSelected,
 * listSize, position) and partialNricDate are set after construction.
 */
@JsonClass(generateAdapter = true)
data class SafeEntryFamilyMember(
    val hash: String,
    val nric: String,
    val nickname: String,
    val modifiedDate: Long,
    val partialNric: String,
) : Parcelable {
    var isFirstLast: Boolean? = null
    var isMyself: Boolean = false
    var isSelected: Boolean = false
    var listSize: Int = 0
    var partialNricDate: String? = null
    var position: Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(nric)
        parcel.writeString(nickname)
        parcel.writeLong(modifiedDate)
        parcel.writeString(partialNric)
        parcel.writeValue(isFirstLast)
        parcel.writeInt(if (isMyself) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(listSize)
        parcel.writeString(partialNricDate)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeEntryFamilyMember> = object : Parcelable.Creator<SafeEntryFamilyMember> {
            override fun createFromParcel(parcel: Parcel) = SafeEntryFamilyMember(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(), parcel.readString()!!,
            ).apply {
                isFirstLast = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                isMyself = parcel.readInt() != 0
                isSelected = parcel.readInt() != 0
                listSize = parcel.readInt()
                partialNricDate = parcel.readString()
                position = parcel.readInt()
            }

            override fun newArray(size: Int): Array<SafeEntryFamilyMember?> = arrayOfNulls(size)
        }
    }
}
