/*
 * Carries a push token, device model, OS type and version, app version, env and timestamp as JSON.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses the property names unchanged as JSON keys; an absent reply_to decodes as
 * null.
 */
@JsonClass(generateAdapter = true)
data class SilentAttributesReply (
    val pn_token: String,
    val model: String,
    val os_type: String,
    val os_version: String,
    val app_version: String,
    val env: String,
    val timestamp: Long,
    val reply_to: String? = null
)
