/*
 * A label and value pair, both required, read from JSON through DocMetadataJsonAdapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocMetadata(
    val label: String,
    val value: String
)
