package sg.zentanix.model

import o.JsonClass

/**
 * Read and written by CdiUnlinkResponseJsonAdapter, in which status is required.
 */
@JsonClass(generateAdapter = true)
data class CdiUnlinkResponse(val status: String)
