/*
 * Holds one guide entry with an image resource ID, a play flag, guide text and an optional content
 * description.
 */
package sg.zentanix.model

/**
 * Equality and hashCode use all four properties, so changing a var property after storing the item
 * in a hashed collection can break lookups.
 */
data class AppUsesGuideItem (
    val imageResId: Int,
    var play: Boolean,
    var guideText: String,
    var content_description:String?
)
