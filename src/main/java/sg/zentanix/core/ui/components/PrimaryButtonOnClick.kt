/*
 * Function object that forwards each invocation directly to the stored onClick callback.
 */
package sg.zentanix.core.ui.components

private class PrimaryButtonOnClick(
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
