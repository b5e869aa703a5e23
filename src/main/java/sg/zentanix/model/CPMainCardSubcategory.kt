/*
 * One subcategory: an optional label and show flag, plus a required subcategoryID.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPMainCardSubcategory(
  val label: String?,
  val show: Boolean?,
  val subcategoryID: Int
)
