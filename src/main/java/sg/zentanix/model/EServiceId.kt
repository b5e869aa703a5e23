package sg.zentanix.model

import o.aNm

/**
 * id has no default, so a JSON object without it fails to parse.
 */
@aNm(aMn = true)
data class EServiceId(
    val id: String
)
