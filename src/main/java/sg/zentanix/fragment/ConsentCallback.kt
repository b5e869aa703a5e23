/*
 * Routes a consent answer: yes opens PIN or fingerprint entry, no records the refusal.
 */
package sg.zentanix.fragment

internal class ConsentCallback(
    private val fragment: SignV2Fragment,
) : (Boolean) -> Unit {
    override fun invoke(given: Boolean) {
        if (given) {
            fragment.gotoPinFingerprintEntry()
        } else {
            // giveConsent is saved and restored by the state saver, so the refusal outlives
            // fragment recreation.
            fragment.giveConsent = false
            fragment.viewModel.declineConsent()
        }
    }
}
