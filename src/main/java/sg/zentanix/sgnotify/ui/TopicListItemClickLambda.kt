/*
 * Binds a callback to one item so that a no-argument click calls onClick with that item. Every
 * invoke passes the same captured item.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListTopicItem

internal class TopicListItemClickLambda(
    private val onClick: (InboxListTopicItem) -> Unit,
    private val item: InboxListTopicItem,
) : () -> Unit {
    override fun invoke() = onItemClicked()

    fun onItemClicked() {
        val callback = onClick
        callback(item)
    }
}
