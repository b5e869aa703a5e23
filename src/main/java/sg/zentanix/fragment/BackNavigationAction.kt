/*
 * Wraps the fragment's back handling as a plain no-argument function, for APIs that expect a
 * callback.
 */
package sg.zentanix.fragment

/**
 * Navigates back via handleBackPressed().
 */
internal class BackNavigationAction(
    private val fragment: MyInfoShowHideCategoryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPressed()
    }
}
