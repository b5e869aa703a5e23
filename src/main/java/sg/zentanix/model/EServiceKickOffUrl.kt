package sg.zentanix.model

import o.aNm

/**
 * kickOffUrl is a plain String; no URL format is enforced.
 */
@aNm(aMn = true)
data class EServiceKickOffUrl(
    val kickOffUrl: String
)
