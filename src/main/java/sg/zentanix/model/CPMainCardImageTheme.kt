/*
 * Holds light and dark strings, plus transient colorLight and colorDark that default to null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CPMainCardImageTheme(
  val light: String?,
  val dark: String?,
  @Transient
  var colorLight: Int? = null,
  @Transient
  var colorDark: Int? = null
)
