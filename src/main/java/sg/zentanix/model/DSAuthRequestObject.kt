package sg.zentanix.model

/**
 * Both fields are required non-null strings; equality compares both values.
 */
data class DSAuthRequestObject(
    val form_factor_id: String,
    val digital_signing_certificate: String
)
