/*
 * Holds one partner record read through a Moshi-generated JSON adapter; only client_fqdn may be
 * absent.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class QrId2Partner (
    val entityname: String,
    val uen: String,
    val client_name: String,
    val client_fqdn: String? = null
)
