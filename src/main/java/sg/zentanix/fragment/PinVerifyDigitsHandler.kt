/*
 * Sends the entered digits to verifyPin, with the flag true only when the purpose is
 * PURPOSE_FINGERPRINT.
 */
package sg.zentanix.fragment

class PinVerifyDigitsHandler(private val fragment: PinVerifyFragment) : Function1<String, Unit> {
    override fun invoke(digits: String) {
        fragment.viewModel.verifyPin(digits, fragment.purpose == "PURPOSE_FINGERPRINT")
    }
}
