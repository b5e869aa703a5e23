package sg.zentanix.model

/**
 * client_fqdn defaults to null; equality compares all four fields.
 */
data class QrId2Partner (
    val entityname: String,
    val uen: String,
    val client_name: String,
    val client_fqdn: String? = null
)
