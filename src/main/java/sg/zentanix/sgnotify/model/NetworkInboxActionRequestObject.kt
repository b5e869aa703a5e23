/*
 * Pairs an action string with a nullable trigger origin, which Moshi maps to the JSON keys
 * "action" and "trigger_origin".
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class NetworkInboxActionRequestObject constructor(
    @Json(name = "action") val action: String,
    @Json(name = "trigger_origin") val triggerOrigin: String?,
)
