/*
 * Error payload with three required strings; its adapter is generated.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocWalletErrorResponse(
    val id: String,
    val error: String,
    val errorDescription: String
)
