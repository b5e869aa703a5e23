/*
 * Supplies a Boolean callback that ignores its argument and changes no state.
 */
package sg.zentanix.sgnotify.ui

internal object SelectionModeChangedHandler : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {

    }

}
