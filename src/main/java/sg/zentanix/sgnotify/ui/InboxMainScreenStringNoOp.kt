/*
 * Private singleton String callback that ignores the filter type it receives.
 */
package sg.zentanix.sgnotify.ui

private data object InboxMainScreenStringNoOp : (String) -> Unit {
    override fun invoke(filterType: String) = Unit
}
