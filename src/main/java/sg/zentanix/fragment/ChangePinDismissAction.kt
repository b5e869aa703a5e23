/*
 * Starts closing by setting closeFragment for ChangePinCloseCheck and, if showAnimation is
 * present, setting its target state to false.
 */
package sg.zentanix.fragment

internal class ChangePinDismissAction(
    private val fragment: ChangePinFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.closeFragment = true
        fragment.showAnimation?.targetState = false
    }
}
