package sg.zentanix.sgnotify.model

import o.aNf
import o.aNm

/**
 * Represents the response object for fetching inbox categories.
 *
 * @property categories A list of inbox message categories, or null if no categories are available.
 */
@aNm(aMn = true)
data class InboxCategoriesResponseObject(
    @aNf(name = "categories") val categories: List<InboxMessageCategory>?
)
