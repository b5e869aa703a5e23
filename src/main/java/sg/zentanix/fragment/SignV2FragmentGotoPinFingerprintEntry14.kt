/*
 * The first call sets bioPromptButtonPressed and opens plain PIN entry; later calls are ignored.
 */
package sg.zentanix.fragment

internal class SignV2FragmentGotoPinFingerprintEntry14(
    private val fragment: SignV2Fragment,
) : () -> Unit {
    override fun invoke() {
        if(!fragment.bioPromptButtonPressed) {
            fragment.bioPromptButtonPressed = true
            fragment.gotoPinEntry()
        }
    }
}
