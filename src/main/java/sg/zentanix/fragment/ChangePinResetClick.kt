/*
 * Sends reset clicks through the fragment's debouncer, handing it a new ChangePinResetNavigation
 * on each click.
 */
package sg.zentanix.fragment

internal class ChangePinResetClick(
    private val fragment: ChangePinFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.debouncer.onClick(doClick = ChangePinResetNavigation(fragment))
    }
}
