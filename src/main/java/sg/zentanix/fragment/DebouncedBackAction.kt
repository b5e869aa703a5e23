/*
 * Passes back handling to the fragment's debouncer, which decides whether handleBackPress runs.
 */
package sg.zentanix.fragment

internal class AuthenticationVerifyDebouncedBackAction(private val fragment: AuthenticationVerifyFragment) : () -> Unit {
    override fun invoke() {
        fragment.debouncer.onClick {
            fragment.handleBackPress()
        }
    }
}
