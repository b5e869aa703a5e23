/*
 * Body of a batch request carrying several topic-group pin requests.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTopicPinRequestList(val topic_groups:List<InboxTopicBatchPinRequest>)
