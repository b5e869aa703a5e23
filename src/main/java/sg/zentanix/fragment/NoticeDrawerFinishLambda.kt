/*
 * Adapts the fragment's finishDrawer call into a no-argument function object.
 */
package sg.zentanix.fragment

private class NoticeDrawerFinishLambda(
    private val fragment: NoticeBottomSheetDrawerFragment
): () -> Unit {
    override fun invoke() {
        fragment.finishDrawer()
    }
}
