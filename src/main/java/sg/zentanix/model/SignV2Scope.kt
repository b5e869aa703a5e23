/*
 * Pairs a scope code with its description; both strings are required.
 */
package sg.zentanix.model

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignV2Scope(
    val code: String,
    val desc: String
)
