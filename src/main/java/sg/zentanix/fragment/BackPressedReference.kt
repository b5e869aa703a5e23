package sg.zentanix.fragment

/** Zero-argument callback referencing the onBackPressed handler for the fragment. */
internal class BackPressedReference(
    private val fragment: DocWalletQrListFragment,
) : Function0<Unit> {
    /**
     * Forwards straight to the fragment's own onBackPressed and keeps no state.
     */
    override fun invoke() {
        fragment.onBackPressed()
    }
}
