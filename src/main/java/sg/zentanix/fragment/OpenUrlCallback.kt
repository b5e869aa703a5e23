/*
 * Exposes SignV2Fragment.openUrl as a one-argument function that forwards each URL.
 */
package sg.zentanix.fragment

internal class OpenUrlCallback(
    private val fragment: SignV2Fragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.openUrl(url)
    }
}
