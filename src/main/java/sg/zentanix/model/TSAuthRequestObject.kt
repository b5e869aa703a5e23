/*
 * Holds one user ID string, serialized to and from JSON by Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
/**
 * Moshi generates this adapter, keeping "user_id" as the JSON key.
 */
@JsonClass(generateAdapter = true)
data class TSAuthRequestObject(
    val user_id: String,
)
