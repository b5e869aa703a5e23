/*
 * Supplies an empty header-footer list item: invoke builds a SafeEntrySelfCheckHeaderFooter with
 * all four fields null, and the companion keeps one shared instance as notify.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.SafeEntrySelfCheckListBaseItem

internal class SafeEntrySelfCheckNotOkayFragmentViewModelINotificationSideChannel : Function0<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter> {
    override fun invoke(): SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter {
        return SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter(null,
            null,
            null,
            null)
    }

    companion object {
        @JvmField
        val notify = SafeEntrySelfCheckNotOkayFragmentViewModelINotificationSideChannel()
    }
}
