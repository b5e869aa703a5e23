package sg.zentanix.fragment

// Maps an item index to the content type of the item at that index.
class CdiHomeCategoryContentType<T>(private val contentType: Function1<T, Any?>, private val items: List<T>) :
    Function1<Int, Any?> {
    /**
     * An index outside items throws, as List.get does.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])

}
