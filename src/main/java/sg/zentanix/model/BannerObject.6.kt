/*
 * Holds one banner's settings as an immutable record that Moshi can build from JSON and that
 * Android can pass between components in a Parcel. writeToParcel writes the fields in declaration
 * order, and Creator reads them back in that same order, so the two must change together. Creator
 * also updates two counters kept in its own companion object on every call.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this class at build time, and the JSON keys match these
 * capitalized property names.
 */
@JsonClass(generateAdapter = true)
data class BannerObject(
    val BannerID: String,
    val BannerName: String,
    val BannerType: String,
    val ContentType: String,
    val ContentID: String,
    val ImageURL: String,
    val VideoURL: String,
    val HTMLCode: String,
    val VideoVolume: Float,
    val TransactionID: Float,
    val Location: String,
    val VideoControlBarOption: String,
    val AutoHide: String,
    val VideoStartTime: String,
    val VideoEndTime: String,
    val MerchantTransactionID: String,
    val PlayerID: String
) : Parcelable {

    /**
     * Writes fifteen strings and two floats, and this order is the format readBanner relies on.
     * Any field that is added or moved must be changed there in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BannerID)
        parcel.writeString(BannerName)
        parcel.writeString(BannerType)
        parcel.writeString(ContentType)
        parcel.writeString(ContentID)
        parcel.writeString(ImageURL)
        parcel.writeString(VideoURL)
        parcel.writeString(HTMLCode)
        parcel.writeFloat(VideoVolume)
        parcel.writeFloat(TransactionID)
        parcel.writeString(Location)
        parcel.writeString(VideoControlBarOption)
        parcel.writeString(AutoHide)
        parcel.writeString(VideoStartTime)
        parcel.writeString(VideoEndTime)
        parcel.writeString(MerchantTransactionID)
        parcel.writeString(PlayerID)
    }

    /**
     * A result of 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BannerObject> {
        // The two counters are advanced on every call; an even intermediate sum aborts with a NullPointerException.
        override fun createFromParcel(parcel: Parcel): BannerObject {
            // Starting from state 0 and counter 1, the first call sets state to 54. readBanner
            // then sets counter to 13, and counter then becomes 35. The sum 163 is odd, so the
            // banner is returned.
            state = (counter + 53) % 128
            return readBanner(parcel).also {
                counter = (state + 109) % 128
                if ((state + 109) % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Each `!!` throws
         * NullPointerException if a string comes back null.
         */
        private fun readBanner(parcel: Parcel) = BannerObject(
            BannerID = parcel.readString()!!,
            BannerName = parcel.readString()!!,
            BannerType = parcel.readString()!!,
            ContentType = parcel.readString()!!,
            ContentID = parcel.readString()!!,
            ImageURL = parcel.readString()!!,
            VideoURL = parcel.readString()!!,
            HTMLCode = parcel.readString()!!,
            VideoVolume = parcel.readFloat(),
            TransactionID = parcel.readFloat(),
            Location = parcel.readString()!!,
            VideoControlBarOption = parcel.readString()!!,
            AutoHide = parcel.readString()!!,
            VideoStartTime = parcel.readString()!!,
            VideoEndTime = parcel.readString()!!,
            MerchantTransactionID = parcel.readString()!!,
            PlayerID = parcel.readString()!!
        ).also {
            counter = (state + 87) % 128
        }

        /**
         * On a fresh Creator, state is 0, so sum is 61 and counter becomes 61. Because 61 is odd,
         * the array is returned.
         */
        override fun newArray(size: Int): Array<BannerObject?> {
            val sum = state + 61
            counter = sum % 128
            return newArray2(size).also {
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }

        /**
         * Both assignments read the same counter, so only (counter + 117) % 128 remains in state.
         * With counter 61, that value is 50.
         */
        private fun newArray2(size: Int): Array<BannerObject?> {
            state = (counter + 79) % 128
            val objects = arrayOfNulls<BannerObject>(size)
            state = (counter + 117) % 128
            return objects
        }

        /**
         * These values live in the companion object, so every Creator instance shares them.
         */
        companion object {
            private var state = 0
            private var counter = 1
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerObject> = Creator()
    }
}
