/*
 * Describes a dashboard list item holding a string-resource id, a pair of strings and an optional
 * second line, and flattens it to and from a Parcel: writeToParcel writes the four fields in order
 * and Creator reads them back in that same order.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import java.io.Serializable

data class FeedbackFeatureItem(private val itemType: Int = 2,
                               @StringRes val drawableResInt: Int,
                               val feedbackLinkFeatureString: Pair<String, String>,
                               val featureSecondLine: String?): DashBoardBaseItem(itemType), Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The write order must match createFromParcel; the pair goes in as a Serializable, which
     * kotlin.Pair implements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeInt(drawableResInt)
        parcel.writeSerializable(feedbackLinkFeatureString as Serializable)
        parcel.writeString(featureSecondLine)
    }

    class Creator : Parcelable.Creator<FeedbackFeatureItem> {
        override fun createFromParcel(parcel: Parcel): FeedbackFeatureItem {
            val itemType = parcel.readInt()
            val drawableResInt = parcel.readInt()
            // The cast is unchecked, so the pair's element types are not verified at runtime.
            @Suppress("UNCHECKED_CAST")
            val feedbackLinkFeatureString = parcel.readSerializable() as Pair<String, String>
            val featureSecondLine = parcel.readString()
            return FeedbackFeatureItem(itemType, drawableResInt, feedbackLinkFeatureString, featureSecondLine)
        }

        override fun newArray(size: Int): Array<FeedbackFeatureItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackFeatureItem> = Creator()
    }
}
