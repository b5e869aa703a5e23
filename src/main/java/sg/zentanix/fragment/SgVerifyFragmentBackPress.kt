/*
 * Hands the fragment's back-press handling to callers as a plain callback.
 */
package sg.zentanix.fragment

class SgVerifyFragmentBackPress(private val fragment: SgVerifyFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPress()
    }
}
