package sg.zentanix.fragment

/**
 * Slide offset when a detail screen enters from the right edge.
 * The on-screen offset falls back to zero as the transition completes.
 */
internal object PositiveOffset : Function1<Int, Int> {
    /**
     * Starts one full width to the right, e.g. 1080 for a 1080px container.
     */
    override fun invoke(fullWidth: Int): Int = fullWidth
}
