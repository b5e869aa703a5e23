/*
 * Maps a list index to the content type computed for that item.
 */
package sg.zentanix.fragment

class CdiSwitchAccountItemLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
