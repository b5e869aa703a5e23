package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Object that captures the response of the certificate REST call.
 */
@JsonClass(generateAdapter = true)
data class CertRestResponseObject(val certificate: String?)
