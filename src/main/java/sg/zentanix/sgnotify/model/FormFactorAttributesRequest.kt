/*
 * Holds one JWS string as a Moshi-serialized JSON request body.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time, not via reflection.
 */
@JsonClass(generateAdapter = true)
data class FormFactorAttributesRequest(
    val jws: String
)
