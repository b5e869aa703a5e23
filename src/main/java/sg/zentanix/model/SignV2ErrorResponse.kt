/*
 * Holds an error body with an optional numeric code and message, plus two named string constants.
 */
package sg.zentanix.model

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignV2ErrorResponse(val code: Int?, val message: String?) {
  companion object {
    const val UNAUTHORIZED = "UNAUTHORIZED"
    const val UNAUTHORIZED_SIGNER = "UNAUTHORIZED_SIGNER"
  }
}
