/*
 * Holds one nullable browser type string, which Moshi can read from and write to JSON and which
 * travels through a Parcel as a single string.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter, and the JSON key is browser_type as written. Because the
 * property is var, changing it after creation changes equals and hashCode.
 */
@JsonClass(generateAdapter = true)
data class UsedDeviceInfo(
        var browser_type: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UsedDeviceInfo> {
            override fun createFromParcel(parcel: Parcel): UsedDeviceInfo =
                    UsedDeviceInfo(
                            browser_type = parcel.readString(),
                    )

            override fun newArray(size: Int): Array<UsedDeviceInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(browser_type)
    }
}
