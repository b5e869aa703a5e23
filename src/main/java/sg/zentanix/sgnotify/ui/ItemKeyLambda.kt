/*
 * Lazy-list key provider that looks up the item at an index and passes both to key; an
 * out-of-range index throws from items[index].
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxMessageCategory

class ItemKeyLambda(
    private val key: (Int, InboxMessageCategory) -> Any,
    private val items: List<InboxMessageCategory>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = getItemKey(index)

    fun getItemKey(index: Int): Any? = key(index, items[index])
}
