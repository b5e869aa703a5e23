/*
 * Holds one uid string, serialized to and from JSON by a Moshi-generated adapter.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxApiCtaRequestObject(
    val uid: String
)
