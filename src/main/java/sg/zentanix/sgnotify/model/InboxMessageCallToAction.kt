/*
 * Models one call-to-action on an inbox message. A generated Moshi adapter decodes it from JSON,
 * and it is passed between Android components as a Parcelable by writing and reading its four
 * strings in one fixed order.
 */
package sg.zentanix.sgnotify.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.annotation.AnnotationRetention

/**
 * If action_type is missing from the JSON, type defaults to HYPERLINK.
 */
@JsonClass(generateAdapter = true)
data class InboxMessageCallToAction(
    @Json(name = "action_name") val name: String? = null,
    @Json(name = "action_url") val url: String?,
    @Json(name = "action_type") val type: String = HYPERLINK,
    @Json(name = "action_prompt") val prompt: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(type)
        parcel.writeString(prompt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InboxMessageCallToAction> =
            object : Parcelable.Creator<InboxMessageCallToAction> {
                // A null type read back becomes HYPERLINK, so the non-null constructor parameter
                // is always satisfied.
                override fun createFromParcel(parcel: Parcel) = InboxMessageCallToAction(
                    parcel.readString(), parcel.readString(), parcel.readString() ?: HYPERLINK, parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<InboxMessageCallToAction>(size)
            }

        const val HYPERLINK = "HYPERLINK"
        const val NAVIGATION = "NAVIGATION"
        const val API = "API"
        const val API_NO_CONFIRM = "API_NO_CONFIRM"
        const val ESERVICE = "ESERVICE"
        const val LOCAL_ACTION_FEEDBACK = "local_action_feedback"

        @Retention(AnnotationRetention.SOURCE)
        annotation class ACTIONTYPES
        
        /**
         * This list holds five of the six type constants and leaves out LOCAL_ACTION_FEEDBACK.
         */
        val SUPPORTED_TYPES = listOf(
                HYPERLINK,
                NAVIGATION,
                API,
                API_NO_CONFIRM,
                ESERVICE
        )
    }
}
