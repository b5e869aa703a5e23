/*
 * Maps a list index to the content type of the UenItem at that position.
 */
package sg.zentanix.fragment

import sg.zentanix.model.UenItem

internal class UenItemsContentTypeByIndex(
    private val contentType: (UenItem) -> Any?,
    private val uenList: List<UenItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(uenList[index])
    }
}
