package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the response object for fetching inbox categories.
 *
 * @property categories A list of inbox message categories, or null if no categories are available.
 */
@JsonClass(generateAdapter = true)
data class InboxCategoriesResponseObject(
    @Json(name = "categories") val categories: List<InboxMessageCategory>?
)
