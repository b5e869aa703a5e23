/*
 * Holds a url, method and optional transaction token, with a Moshi-generated JSON adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * If the JSON omits transactionToken, the generated adapter leaves it null.
 */
@JsonClass(generateAdapter = true)
data class SgVerifyV2ConsentObject (
    val url: String,
    val method: String,
    val transactionToken: String? = null
)
