/*
 * Returns the full width, so the outgoing detail screen slides off to the right.
 */
package sg.zentanix.fragment

internal object PositiveOffsetReverse : Function1<Int, Int> {
    override fun invoke(fullWidth: Int): Int = fullWidth
}
