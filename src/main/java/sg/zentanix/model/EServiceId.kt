/*
 * Wraps a single required string id, serialized by EServiceIdJsonAdapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EServiceId(
    val id: String
)
