/*
 * Search-closed callback whose body is empty, so invoking it has no effect.
 */
package sg.zentanix.sgnotify.ui

internal object SearchClosedAction : () -> Unit {
    override fun invoke() = onSearchClosed()

    fun onSearchClosed() {
    }
}
