/*
 * Partner identity record in which entityname is required, while uen and client_name may be null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAuthPartner(
    val entityname: String,
    val uen: String?,
    val client_name: String?
)
