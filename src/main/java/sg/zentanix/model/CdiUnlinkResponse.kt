/*
 * JSON model with one required status string; generateAdapter asks Moshi codegen for its adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdiUnlinkResponse(val status: String)
