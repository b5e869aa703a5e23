/*
 * When invoked, shows a rationale dialog in the fragment's child fragment manager with the text
 * from resId.
 */
package o

internal class PermissionRationaleAction(
    private val fragment: WebViewFragment,
    private val resId: Int
) : () -> Unit {
    public override fun invoke() {
        // Two more string resources fill the texts after the message, under a fixed tag.
        AlertDialogFragment.show(
            fragment.childFragmentManager,
            "PERMISSION_RATIONALE_DIALOGFRAG_TAG",
            null,
            null,
            fragment.getString(resId),
            fragment.getString(2131951677),
            fragment.getString(2131951664),
            false,
            false,
            true,
            false
        )
    }
}
