/*
 * Negates the full width, so incoming content starts one width to the left.
 */
package sg.zentanix.fragment

internal object PinVerifyFragmentPinVerifyingScreen1_3 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        val slideInHorizontally = -it
        return slideInHorizontally
    }
}
