package sg.zentanix.fragment

/**
 * Handler for PIN or reject callback.
 *
 * This handler either navigates to PIN/fingerprint entry or shows
 * reject confirmation.
 *
 * @param fragment The RemoteAuthFragment to handle PIN/reject for
 */
internal class PinOrRejectHandler(
    private val fragment: RemoteAuthFragment
) : (Boolean) -> Unit {

    /**
     * True opens PIN or fingerprint entry with code 1203. False goes through confirmRejection
     * instead.
     */
    override fun invoke(next: Boolean) {
        if (next) {
            fragment.gotoPinFingerprintEntry(1203)
        } else {
            fragment.confirmRejection()
        }
    }
}
