/*
 * Holds seven string values, including session, client, code challenge and transaction token
 * fields, with a Moshi-generated JSON adapter.
 */
package sg.zentanix.model

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignV2ConsentResponse(
    val url: String,
    val method: String,
    val sessionId: String,
    val client_id: String,
    val code_challenge: String,
    val reference_code: String,
    val transactionToken: String
)
