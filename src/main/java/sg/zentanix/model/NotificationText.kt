/*
 * Holds three optional strings that Moshi converts to and from JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter at compile time, so absent keys stay null.
 */
@JsonClass(generateAdapter = true)
data class NotificationText(
        val dataToBeSigned: String? = null,
        val textToDisplay: String? = null,
        val cloudAuth: String? = null
)
