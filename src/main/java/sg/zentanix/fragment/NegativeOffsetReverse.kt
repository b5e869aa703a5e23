package sg.zentanix.fragment

/**
 * Slide offset when returning from detail to the list screen.
 * The list screen enters from the left.
 */
internal object NegativeOffsetReverse : Function1<Int, Int> {
    /**
     * Starts one full width left, so the list slides in rightward.
     */
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
