/*
 * Moshi-generated adapter maps this payload to JSON; form_factor defaults to null when omitted.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertActivationRequest(
    val cert_serial_number: String,
    val reg_ref: String,
    val form_factor: ActivationFormFactorObject? = null
)
