/*
 * Holds one required status string, read and written by its generated Moshi adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CdiEstablishLinkResponse(
    val status: String
)
