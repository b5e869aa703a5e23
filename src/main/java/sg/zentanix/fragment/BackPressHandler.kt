package sg.zentanix.fragment

internal class BackPressHandler(
    private val fragment: DSWelcomeFragment,
) : () -> Unit {
    /**
     * Adapts the fragment's back handling to a plain function for callback use.
     */
    override fun invoke() = with(fragment) { handleBackPress() }
}
