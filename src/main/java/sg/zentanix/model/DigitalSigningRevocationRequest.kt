package sg.zentanix.model

import o.aNm

/**
 * cert_serial_number has no default, so its key must be present and non-null in JSON.
 */
@aNm(aMn = true)
data class DigitalSigningRevocationRequest (
    val cert_serial_number:String
)
