/*
 * Maps a list index to the key of that item.
 */
package sg.zentanix.fragment

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
