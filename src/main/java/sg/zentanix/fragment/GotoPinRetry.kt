/*
 * Retry callback that sends the fragment back to PIN entry for its stored request code.
 */
package sg.zentanix.fragment

class GotoPinRetry(
    private val fragment: SgVerifyFragment,
    private val requestCode: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.gotoPinEntry(requestCode)
    }
}
