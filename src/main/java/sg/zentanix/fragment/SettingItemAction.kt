/*
 * Wraps a click callback as a function object that forwards each invocation unchanged.
 */
package sg.zentanix.fragment

private class SettingItemAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
