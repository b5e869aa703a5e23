/*
 * Holds one resource hub entry, read from JSON through its Moshi adapter and passed between
 * Android components as a Parcelable. The secondary constructor must read values in exactly the
 * order writeToParcel writes them: seven strings, then a presence flag and data for radius, then a
 * presence flag and value for isFirstLast.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceHubItemObject(
    val icon: String,
    var text: String,
    val explainerText: String? = null,
    val url: String,
    val toolbarTitle: String,
    val apiType: String? = null,
    var responseType: String,
    val radius: List<Int>?,
    var isFirstLast: Boolean? = false,
) : Parcelable {
    /**
     * Non-null fields are cast from readString, so each of those slots must hold a string written
     * by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString() as String,
        if (parcel.readInt() == 0) null else {
            List(parcel.readInt()) { parcel.readInt() }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
        parcel.writeString(explainerText)
        parcel.writeString(url)
        parcel.writeString(toolbarTitle)
        parcel.writeString(apiType)
        parcel.writeString(responseType)
        // A leading 0 or 1 flag keeps null apart from an empty list; radius [4, 8] is written as
        // 1, 2, 4, 8 and read back as size 2, then two ints.
        if (radius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(radius.size)
            radius.forEach {
                parcel.writeInt(it)
            }
        }

        // When set, isFirstLast takes two ints, so false is written as 1, 0, while null is a
        // single 0.
        if (isFirstLast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstLast == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceHubItemObject> {
            override fun createFromParcel(parcel: Parcel): ResourceHubItemObject {
                return ResourceHubItemObject(parcel)
            }

            override fun newArray(size: Int): Array<ResourceHubItemObject?> = arrayOfNulls(size)
        }
    }
}
