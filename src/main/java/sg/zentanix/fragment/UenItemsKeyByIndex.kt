/*
 * Maps a list index to a key computed from the UenItem at that position.
 */
package sg.zentanix.fragment

import sg.zentanix.model.UenItem

internal class UenItemsKeyByIndex(
    private val key: (UenItem) -> Any?,
    private val uenList: List<UenItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(uenList[index])
    }
}
