/*
 * Pairs a form factor id with a digital signing certificate for Moshi JSON conversion.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
/**
 * Generated adapter uses the property names as they stand for JSON keys.
 */
@JsonClass(generateAdapter = true)
data class DSAuthRequestObject(
    val form_factor_id: String,
    val digital_signing_certificate: String
)
