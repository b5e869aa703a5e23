/*
 * Carries a partner's identifying fields, which Moshi decodes from JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter leaves client_fqdn null when the JSON omits it.
 */
@JsonClass(generateAdapter = true)
data class QrIdPartner (val entityname:Value,val uen:Value,val client_name:Value, val client_fqdn:String? = null)
