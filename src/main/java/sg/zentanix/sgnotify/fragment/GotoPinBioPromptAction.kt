package sg.zentanix.sgnotify.fragment

// Reacts only to the first press of the biometric prompt button.
class GotoPinBioPromptAction(private val f: InboxApiCallFragment) : () -> Unit {
    override fun invoke() {
        // The flag is set before showing, so further presses are ignored.
        if (!f.bioPrmptButtonPressed) {
            f.bioPrmptButtonPressed = true
            f.showBiometricPrompt()
        }
    }
}
