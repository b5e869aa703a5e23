/*
 * Adapts the fragment's account-list fetch as a no-argument function object.
 */
package sg.zentanix.fragment

internal class CdiSwitchAccountFetchLambda(
    private val fragment: CdiSwitchFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.fetchAccountList()
    }
}
