/*
 * A callable that forwards each invocation to the welcome fragment's handleBackPress.
 */
package sg.zentanix.fragment

internal class DSWelcomeBackPressHandler(
    private val fragment: DSWelcomeFragment,
) : () -> Unit {
    override fun invoke() = with(fragment) { handleBackPress() }
}
