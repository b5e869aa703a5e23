/*
 * Entry offset equal to the full width, so content starts one width to the right.
 */
package sg.zentanix.sgid.fragment

internal object SlideInOffset : (Int) -> Int {
    override fun invoke(i: Int): Int = i
}
