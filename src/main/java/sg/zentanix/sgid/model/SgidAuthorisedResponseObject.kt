/*
 * Moshi decodes a JSON object into this holder of one nullable redirect URI.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SgidAuthorisedResponseObject(
    val redirect_uri: String?
)
