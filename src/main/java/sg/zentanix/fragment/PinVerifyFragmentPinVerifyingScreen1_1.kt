/*
 * Returns the full width unchanged, so incoming content starts one width to the right.
 */
package sg.zentanix.fragment

internal object PinVerifyFragmentPinVerifyingScreen1_1 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        val slideInHorizontally = it
        return slideInHorizontally
    }
}
