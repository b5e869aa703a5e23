package sg.zentanix.model

import o.aNm

/**
 * Only entityname is required; uen and client_name may be null.
 */
@aNm(aMn = true)
data class RemoteAuthPartner(
    val entityname: String,
    val uen: String?,
    val client_name: String?
)
