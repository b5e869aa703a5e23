/*
 * A QR value that must be present, with optional key and label strings.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocQrMetadata(
    val key: String?,
    val label: String?,
    val value: String
)
