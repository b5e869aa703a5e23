package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxMessageCategory

class ItemContentLambda(private val items: List<InboxMessageCategory>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = getItemContent(index)

    fun getItemContent(index: Int): Any? {
        // The item is read only for its bounds check; there is no content type.
        items[index]

        // Null for every valid index; an out-of-range index throws before this.
        return null
    }
}
