/*
 * Holds an auth response that Moshi parses from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi fails if "pushNotifData" is missing or null, but accepts a null nodeid or messageid.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AuthResponseData (
                            @Json(name = "pushNotifData")
                           val pushnotificationdata: PushNotificationMsg,
                           val nodeid: String?,
                           val messageid:String?
                        ): Parcelable
