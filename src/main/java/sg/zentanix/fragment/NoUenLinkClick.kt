package sg.zentanix.fragment

/** Forwards the clicked link to [onLinkClicked]. */
private class NoUenLinkClick(
    private val onLinkClicked: (String) -> Unit,
) : (String) -> Unit {
    /**
     * Passes the link through unchanged, with no filtering or validation.
     */
    override fun invoke(link: String) {
        onLinkClicked(link)
    }
}
