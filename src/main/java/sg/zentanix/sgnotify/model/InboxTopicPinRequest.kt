/*
 * Body of a request that sets one inbox topic's pinned state.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTopicPinRequest(val is_pinned:Boolean) {

}
