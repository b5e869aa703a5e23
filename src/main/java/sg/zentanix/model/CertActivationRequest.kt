package sg.zentanix.model

import o.JsonModel

/**
 * form_factor is optional and defaults to null when callers omit it.
 */
@JsonModel(generateAdapter = true)
data class CertActivationRequest(
    val cert_serial_number: String,
    val reg_ref: String,
    val form_factor: ActivationFormFactorObject? = null
)
