package sg.zentanix.fragment

/**
 * Forwards the call to the fragment's handleBackPress, adding nothing.
 */
private class TermsBackPressFromMyInfo(private val fragment: NDITermsFragment) : () -> Unit {

    override fun invoke() {
        fragment.handleBackPress()
    }
}
