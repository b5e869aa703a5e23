package sg.zentanix.sgid.model

import o.JsonModel

/**
 * redirect_uri is nullable, so callers must handle a response without one.
 */
@JsonModel(generateAdapter = true)
data class SgidAuthorisedResponseObject(
    val redirect_uri: String?
)
