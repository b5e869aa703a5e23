package sg.zentanix.viewModel

import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sp.R

/**
 * A [Function0][kotlin.jvm.functions.Function0] that provides the menu items
 * for the reset operation.
 *
 * It can be used as a function instance that returns the list of menu items
 * when invoked.
 *
 * @see Function0
 * @see MenuItem.NORMAL
 */
internal object ResetItemsProvider : Function0<List<MenuItem.NORMAL>>{
    fun buildMenuItems(): List<MenuItem.NORMAL> = listOf(
        MenuItem.NORMAL(
            "Reset",
            "Reset",
            R.drawable.ic_reset,
            R.string.reset
        )
    )

    override fun invoke(): List<MenuItem.NORMAL> = buildMenuItems()
}
