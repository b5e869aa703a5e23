/*
 * Signing request item. id, title and hash are required, and description may be null.
 */
package sg.zentanix.model

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignV2Request(
  val id: Int,
  val title: String,
  val description: String?,
  val hash: String,
)
