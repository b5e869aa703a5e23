package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxMessageCategory

/** Key of a category chip in the lazy list: the category itself. */
internal object CategoryKeyLambda : (Int, InboxMessageCategory) -> Any {
    override fun invoke(index: Int, item: InboxMessageCategory): Any = keyFor(index, item)

    /**
     * Lazy-list keys must be unique, so two chips sharing a category would clash.
     */
    fun keyFor(index: Int, item: InboxMessageCategory): Any = item.category
}
