/*
 * JSON body carrying one required certificate serial number string.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigitalSigningRevocationRequest (
    val cert_serial_number:String
)
