/*
 * Holds a signed payload that Moshi reads from JSON: an id, two keys, signed blocks and block
 * keys.
 */
package sg.zentanix.sgid.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and the snake_case property names are used as the
 * JSON keys.
 */
@JsonClass(generateAdapter = true)
data class SgidSignedPayload(
    val pid: String,
    val master_key: String,
    val session_key: String,
    val blocks: List<Map<String, SgidSignedBlock>>,
    val block_keys: List<String>
)
