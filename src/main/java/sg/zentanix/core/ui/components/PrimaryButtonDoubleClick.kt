/*
 * Function object that forwards each invocation directly to the stored doubleClick callback.
 */
package sg.zentanix.core.ui.components

private class PrimaryButtonDoubleClick(
    val doubleClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        doubleClick()
    }
}
