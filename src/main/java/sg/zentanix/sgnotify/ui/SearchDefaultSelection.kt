/*
 * Selection-mode provider that always returns false, so selection mode stays off.
 */
package sg.zentanix.sgnotify.ui

internal object SearchDefaultSelection : () -> Boolean {
    override fun invoke() = getDefaultSelectionMode()

    fun getDefaultSelectionMode() = false
}
