/*
 * A title bar action that calls the fragment's gotoPinFingerprintEntry with false.
 */
package sg.zentanix.fragment

private data class MyInfoConsentTitleBarFingerprintAction(
    private val fragment: MyInfoConsentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.gotoPinFingerprintEntry(false)
    }
}
