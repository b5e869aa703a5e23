package sg.zentanix.fragment

/**
 * Handler for opening URLs.
 *
 * This handler processes URL opening requests and delegates to the fragment.
 *
 * @param fragment The RemoteAuthFragment to handle URL opening for
 */
internal class OpenUrlHandler(
    private val fragment: RemoteAuthFragment
) : (String) -> Unit {

    /**
     * Passes the url to the fragment unchanged, with no check here.
     */
    override fun invoke(url: String) {
        fragment.openUrl(url)
    }
}
