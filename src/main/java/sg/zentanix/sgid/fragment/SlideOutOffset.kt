/*
 * Exit offset of minus the full width, so content ends one width left; a width of 1080 gives
 * -1080.
 */
package sg.zentanix.sgid.fragment

internal object SlideOutOffset : (Int) -> Int {
    override fun invoke(i: Int): Int = -i
}
