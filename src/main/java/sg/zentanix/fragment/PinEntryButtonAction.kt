/*
 * Opens PIN entry when the PIN button is tapped, unless a biometric result or an earlier tap has
 * already set bioPrmptButtonPressed.
 */
package sg.zentanix.fragment

class PinEntryButtonAction(
    private val fragment: RemoteAuthFragment,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        if (!fragment.bioPrmptButtonPressed) {
            fragment.bioPrmptButtonPressed = true
            fragment.gotoPinEntry(requestCode)
        }
    }
}
