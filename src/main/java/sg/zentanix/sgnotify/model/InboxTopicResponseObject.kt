package sg.zentanix.sgnotify.model

import o.aNf
import o.aNm

/**
 * Both fields are nullable without defaults, so an absent key yields null.
 */
@aNm(aMn = true)
data class InboxTopicResponseObject(
    @aNf(name = "topics")
    val topicList: List<InboxTopicResponse>?,
    @aNf(name = "next_page")
    val nextPage: Int?
)
