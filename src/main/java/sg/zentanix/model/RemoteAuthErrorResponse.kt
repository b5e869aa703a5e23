package sg.zentanix.model

import o.aNm

/**
 * Both fields are non-null, so JSON missing either one fails to parse.
 */
@aNm(aMn = true)
data class RemoteAuthErrorResponse(
    val code: Int,
    val message: String
)
