package sg.zentanix.fragment

/**
 * Slide offset when the list screen exits to the left edge while a detail screen opens.
 */
internal object NegativeOffset : Function1<Int, Int> {
    /**
     * Ends one full width to the left, e.g. -1080 for a 1080px container.
     */
    override fun invoke(fullWidth: Int): Int = -fullWidth
}
