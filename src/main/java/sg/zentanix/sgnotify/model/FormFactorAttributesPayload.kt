/*
 * Holds an id, type and client version with a list of form factor attributes, for JSON.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and the snake_case property names are used as the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class FormFactorAttributesPayload(
    val id: String,
    val type: String,
    val form_factor_attribute: List<FormFactorAttributes>,
    val client_version: String
)
