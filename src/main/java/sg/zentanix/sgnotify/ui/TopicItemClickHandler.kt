/*
 * Supplies a topic-item callback that ignores the item and changes no state.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListTopicItem

internal object TopicItemClickHandler : (InboxListTopicItem) -> Unit {

    override fun invoke(item: InboxListTopicItem) {

    }

}
