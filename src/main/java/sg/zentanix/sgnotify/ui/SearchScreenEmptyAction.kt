/*
 * No-op callback that returns Unit, for any slot needing a () -> Unit.
 */
package sg.zentanix.sgnotify.ui

internal object SearchScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
