package sg.zentanix.model

import o.aNm

/**
 * favs has no default, so a JSON object without it fails to parse.
 */
@aNm(aMn = true)
data class EServiceFavourites(
    val favs: List<EServiceId>
)
