/*
 * Maps an index to the content type of the item at that index.
 */
package sg.zentanix.fragment

class DetailScreenContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
