/*
 * Function object forwarding each clicked link string to the fragment's handler.
 */
package sg.zentanix.fragment

internal class CdiSwitchAccountLinkLambda(
    private val fragment: CdiSwitchFragment,
) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.onLinkClicked(link)
    }
}
