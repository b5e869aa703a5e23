/*
 * Holds an optional CPMainCard list and an optional string list.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPMainCardResponse(
  val entityData: List<CPMainCard>?,
  val imgResource: List<String>?
)
