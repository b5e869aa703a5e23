/*
 * Holds the favs list that EServiceFavouritesJsonAdapter reads and writes.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EServiceFavourites(
    val favs: List<EServiceId>
)
