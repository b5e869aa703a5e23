package sg.zentanix.fragment

/**
 * Forwards the call directly to the fragment's handleBackPress, with no checks.
 */
private class TermsBackPressHandler(private val fragment: NDITermsFragment) : () -> Unit {

    override fun invoke() {
        fragment.handleBackPress()
    }
}
