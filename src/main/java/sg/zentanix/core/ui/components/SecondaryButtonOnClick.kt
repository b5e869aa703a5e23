/*
 * Function object that forwards each invocation to the wrapped onClick callback.
 */
package sg.zentanix.core.ui.components

internal class SecondaryButtonOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
