/*
 * Function object that forwards each invocation directly to the stored longClick callback.
 */
package sg.zentanix.core.ui.components

private class PrimaryButtonLongClick(
    val longClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        longClick()
    }
}
