/*
 * Partner entity. entityname defaults to empty, and uen and client_name default to null.
 */
package sg.zentanix.model

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignV2Partner(
  val entityname: String = "",
  val uen: String? = null,
  val client_name: String? = null,
)
