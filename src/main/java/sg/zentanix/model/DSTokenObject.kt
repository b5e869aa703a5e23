/*
 * Holds a single token string, mapped to JSON through Moshi.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DSTokenObject(
  val token: String
)
