/*
 * Negates the full width, so outgoing content ends one width to the left; 1080 gives -1080.
 */
package sg.zentanix.fragment

internal object PinVerifyFragmentPinVerifyingScreen1_2 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        val slideOutHorizontally = -it
        return slideOutHorizontally
    }
}
