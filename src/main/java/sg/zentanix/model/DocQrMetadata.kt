package sg.zentanix.model

import o.JsonClass

/**
 * key and label may be absent or null; only value is required.
 */
@JsonClass(generateAdapter = true)
data class DocQrMetadata(
    val key: String?,
    val label: String?,
    val value: String
)
