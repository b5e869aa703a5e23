/*
 * A Moshi-serializable subcategory that also flattens itself into an Android Parcel and rebuilds
 * itself from one. Creator must read fields in exactly the order writeToParcel writes them: label,
 * show, subcategoryID, localSelected.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the JSON adapter from these constructor properties.
 */
@JsonClass(generateAdapter = true)
data class MyInfoSubCategory(
    @JvmField val label: String?,
    @JvmField val show: Boolean?,
    @JvmField val subcategoryID: Int,
    @JvmField var localSelected: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // A null flag is written as 0; otherwise 1 followed by the value
        show.let {
            if(it == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if(it == true) 1 else 0)
            }
        }
        parcel.writeInt(subcategoryID)
        // The return inside the inline let leaves writeToParcel after writing only the 0 flag, so
        // a null localSelected takes one int and a present one takes two, matching the reader.
        parcel.writeInt(localSelected.let {
            if(it == null){
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            if(it == true) 1 else 0
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MyInfoSubCategory> {
        /**
         * Each nullable Boolean is read as a flag, then a value only when the flag is nonzero; any
         * nonzero value becomes true.
         */
        override fun createFromParcel(parcel: Parcel): MyInfoSubCategory {
            return MyInfoSubCategory(
                parcel.readString(),
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt(),
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<MyInfoSubCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds the creator through this static CREATOR field when unparceling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyInfoSubCategory> = Creator()
    }

}
