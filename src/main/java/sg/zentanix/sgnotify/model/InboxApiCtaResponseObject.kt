/*
 * Moshi-parsed JSON object holding one optional message that defaults to null.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter, so parsing needs no reflection.
 */
@JsonClass(generateAdapter = true)
data class InboxApiCtaResponseObject(
    @JvmField val message: String? = null,
)
