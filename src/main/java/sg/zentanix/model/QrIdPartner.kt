package sg.zentanix.model

import o.getColumnKey

/**
 * Only client_fqdn is optional; it defaults to null when omitted.
 */
@getColumnKey(`INotificationSideChannel$Default` = true)
data class QrIdPartner (val entityname:Value,val uen:Value,val client_name:Value, val client_fqdn:String? = null)
