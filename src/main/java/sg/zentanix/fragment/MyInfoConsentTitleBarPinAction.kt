/*
 * A title bar action that calls the fragment's gotoPinFingerprintEntry with true.
 */
package sg.zentanix.fragment

private data class MyInfoConsentTitleBarPinAction(
    private val fragment: MyInfoConsentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.gotoPinFingerprintEntry(true)
    }
}
