package sg.zentanix.fragment

/**
 * Back action run through the fragment's debouncer with its default delay.
 */
internal class MyInfoShowHideCategoryDebouncedBackAction(
    private val fragment: MyInfoShowHideCategoryFragment
) : () -> Unit {
    override fun invoke() {
        // This delegates to BackNavigationAction, so debounced and direct back share one
        // handleBackPressed path.
        fragment.debouncer.onClick { BackNavigationAction(fragment)() }
    }
}
