/*
 * Returns the number of tab items, which is read again on every call.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.TabItem

internal class TabCountLambda(
    private val tabItemList: List<TabItem>,
) : Function0<Int> {
    override fun invoke(): Int = tabItemList.size
}
