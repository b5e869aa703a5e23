package sg.zentanix.core.ui.components

/**
 * Invoke-operator object that forwards a tapped hyperlink to [onButtonClick] as a
 * [PopUpClickType.HYPERLINK].
 */
internal class TitleHyperlinkClickHandler(
    private val onButtonClick: (PopUpClickType) -> Unit,
) : (String) -> Unit {
    /** Forwards [link] to [onButtonClick]. */
    override fun invoke(link: String) {
        // The link text is passed unchanged, so consumers use it to tell links apart.
        onButtonClick(PopUpClickType.HYPERLINK(link))
    }
}
