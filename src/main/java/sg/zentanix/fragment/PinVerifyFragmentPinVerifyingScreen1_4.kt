/*
 * Returns the full width unchanged, so outgoing content leaves one width to the right.
 */
package sg.zentanix.fragment

internal object PinVerifyFragmentPinVerifyingScreen1_4 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        val slideOutHorizontally = it
        return slideOutHorizontally
    }
}
